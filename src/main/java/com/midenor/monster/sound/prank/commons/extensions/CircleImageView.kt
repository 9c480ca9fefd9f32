package com.midenor.monster.sound.prank.commons.extensions

import android.content.Context
import android.util.AttributeSet

/**
 * The app's round image view: de.hdodenhof's CircleImageView, taking the same civ_* attributes.
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : de.hdodenhof.circleimageview.CircleImageView(context, attrs, defStyle)
