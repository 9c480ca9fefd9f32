/*
 * Shared view model base holding lazily created helpers, namely an Rx disposable container and the
 * API service. It also provides a connectivity check, an asset JSON reader and one media player
 * for a sound URL. initializeMediaPlayer prepares that player on an IO coroutine and reports
 * readiness through a LiveData flag that starts false, so an observer of isPrepared() learns when
 * playback can begin. The player field exists only after initializeMediaPlayer has run.
 */
package com.midenor.monster.sound.prank.bases

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.midenor.monster.sound.prank.data.network.ApiClient
import com.midenor.monster.sound.prank.data.network.ApiServices
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.IOException
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {
    private var _disposable: CompositeDisposable? = null
    /**
     * Created on first access, with the same instance returned afterwards.
     */
    val compositeDisposable: CompositeDisposable
        get() {
            if (_disposable == null) {
                _disposable = CompositeDisposable()
            }
            return _disposable!!
        }

    private var _apiService: ApiServices? = null
    val apiService: ApiServices
        get() {
            // Fetched from ApiClient on first use. If getInstance() or its service is null, the !!
            // below throws NullPointerException.
            if (_apiService == null) {
                _apiService = ApiClient.getInstance()?.apiService
            }
            return _apiService!!
        }

    /**
     * Reading this before initializeMediaPlayer has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var player: MediaPlayer

    private val _isPrepared = MutableLiveData<Boolean>()
    private val isPreparedLiveData: LiveData<Boolean> = _isPrepared

    init {
        _isPrepared.value = false
    }

    fun isNetworkAvailable(context: Context?): Boolean {
        if (context == null) return false
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 29 only cellular, Wi-Fi or Ethernet transports count, so a network offering
        // only another transport reports false. Older releases rely on activeNetworkInfo being
        // connected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (networkCapabilities != null) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return true
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return true
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    return true
                }
            }
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null && networkInfo.isConnected) {
                return true
            }
        }
        return false
    }

    fun getJsonFromAssets(context: Context, filename: String?): String {
        var json: String
        try {
            // A null filename throws NullPointerException here, outside the IOException handler,
            // while a missing asset returns "{}" instead.
            val inputStream = context.assets.open(filename!!)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, StandardCharsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            json = "{}"
        }
        return json
    }

    fun isPrepared(): LiveData<Boolean> {
        return isPreparedLiveData
    }

    fun setIsPrepared(isPrepared: Boolean) {
        // Uses setValue, so it must be called on the main thread, unlike the postValue calls made
        // from the IO coroutine.
        _isPrepared.value = isPrepared
    }

    fun initializeMediaPlayer(soundUrl: String) {
        // Each call makes a new player and replaces the field. The setup then runs on
        // Dispatchers.IO, so the network or file read done by prepare stays off the main thread.
        player = MediaPlayer()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                player.setDataSource(soundUrl)
                player.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )
                // Set before the blocking prepare, which reports the prepared state as it ends.
                player.setOnPreparedListener {
                    _isPrepared.postValue(true)
                }
                player.prepare()
                player.setVolume(1F, 1F)
            } catch (e: IllegalStateException) {
                // Errors are logged, and the prepared flag turns false for the new player.
                Log.d("MediaPlayer IllegalStateException", e.message.toString())
                _isPrepared.postValue(false)
            } catch (e: IOException) {
                Log.d("MediaPlayer IOException", e.message.toString())
                _isPrepared.postValue(false)
            }
        }
    }
}
