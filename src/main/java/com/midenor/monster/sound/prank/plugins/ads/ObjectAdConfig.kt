/*
 * Holds ad settings for an open-ad group and three step-driven groups (bn, full, gift), plus
 * per-group id strings. fromMem fills the fields from UserDefaults, copyFromOther takes them from
 * another instance, and saveAllConfig writes them back under the same keys. Each of the three
 * groups keeps a raw step string, which a parser turns into two integer lists: a "cir" list and a
 * "re" list. Only the strings are stored, so the lists are rebuilt by parsing after every load or
 * copy, and a string must be assigned before its parser runs.
 */
package com.midenor.monster.sound.prank.plugins.ads

import android.content.Context
import com.midenor.monster.sound.prank.commons.utilities.UserDefaults

class ObjectAdConfig(context: Context, country: String) {

    var mContext: Context = context
    var mCountryCode: String = country

    /**
     * Not read by fromMem and not written by saveAllConfig, so it changes only through
     * copyFromOther or direct assignment.
     */
    var maskAdsStatus: Int = 31
    var openAdShowType: Int = 0
    var openAdShowAt: Int = 1
    var openAdShowFirst: Int = 1
    var openAdDeltaTime: Int = 20
    var openAdShowFullType: Int = 0

    var bnStep: String = ""
    var bnMDIdxHigh: Int = -1
    var bnMDFloor: String = ""
    var bnMNIdxHigh: Int = -1
    var bnMNFloor: String = ""
    var bnMNClFloor: String = ""
    /**
     * Parses to a circle list of [0] and a re list of [3]; the full and gift defaults below are
     * the same string.
     */
    var DefaultStepBanner: String = "cir:0#re:3"
    /**
     * Filled by parserBN from bnStep; an empty result there becomes [0, 15].
     */
    var bnListStepCircle = mutableListOf<Int>()
    var bnListStepRe = mutableListOf<Int>()


    var fullTotalOfDay: Int = 100
    var fullTimeStart: Int = 0
    var fullDeltaTime: Int = 30
    var fullStep: String = ""
    var DefaultStepFull: String = "cir:0#re:3"
    var fullListStepCircle = mutableListOf<Int>()
    var fullListStepRe = mutableListOf<Int>()
    var fullMDIdxHigh: Int = -1
    var fullMDFloor: String = ""
    var fullMNIdxHigh: Int = -1
    var fullMNFloor: String = ""


    var giftTotalOfDay: Int = 100
    var giftDeltaTime: Int = 0
    var giftStep: String = ""
    var DefaultStepGift: String = "cir:0#re:3"
    var giftMDIdxHigh: Int = -1
    var giftMDFloor: String = ""
    var giftMNIdxHigh: Int = -1
    var giftMNFloor: String = ""
    var giftListStepCircle = mutableListOf<Int>()
    var giftListStepRe = mutableListOf<Int>()

    var mytargetBnIds = ""
    var mytargetFullIds = ""
    var mytargetGiftIds = ""

    /**
     * Each read falls back to the given default when the key is absent. A stored value of another
     * type makes the as Int or as String cast throw. The open-ad delta fallback here is 30, so a
     * missing key replaces the initial 20. Unlike copyFromOther, a stored step string is parsed as
     * is, with no length check.
     */
    fun fromMem() {
        openAdShowType = UserDefaults.standard.get("cfOpenAdShowType", 0) as Int
        openAdShowAt = UserDefaults.standard.get("cfOpenAdShowAt", 1) as Int
        openAdShowFirst = UserDefaults.standard.get("cfOpenAdShowFirst", 1) as Int
        openAdDeltaTime = UserDefaults.standard.get("cfOpenAdDeltaTime", 30) as Int
        openAdShowFullType = UserDefaults.standard.get("cfOpenAdfullType", 0) as Int
        bnMDIdxHigh = UserDefaults.standard.get("cfBnMDIdxHigh", -1) as Int
        bnMDFloor = UserDefaults.standard.get("cfBnMDFloor", IdsConfig.admobMDBnFloor) as String
        bnMNIdxHigh = UserDefaults.standard.get("cfBnMNIdxHigh", -1) as Int
        bnMNFloor = UserDefaults.standard.get("cfBnMNFloor", IdsConfig.admobMNBnFloor) as String
        bnStep = UserDefaults.standard.get("cfBnStep", DefaultStepBanner) as String
        bnMNClFloor = UserDefaults.standard.get("cfBnMNClFloor", IdsConfig.admobMNBnClFloor) as String
        // Runs after bnStep is assigned, so the lists match the value just loaded.
        parserBN(bnStep)

        fullTotalOfDay = UserDefaults.standard.get("cfFullTotalofDay", 100) as Int
        fullTimeStart = UserDefaults.standard.get("cfFullTimeStart", 0) as Int
        fullDeltaTime = UserDefaults.standard.get("cfFullDeltaTime", 30) as Int
        fullMDIdxHigh = UserDefaults.standard.get("cfFullMDIdxHigh", -1) as Int
        fullMDFloor = UserDefaults.standard.get("cfFullMDFloor", IdsConfig.admobMDFullFloor) as String
        fullMNIdxHigh = UserDefaults.standard.get("cfFullMNIdxHigh", -1) as Int
        fullMNFloor = UserDefaults.standard.get("cfFullMNFloor", IdsConfig.admobMNFullFloor) as String
        fullStep = UserDefaults.standard.get("cfFullStep", DefaultStepFull) as String
        parserFull(fullStep)

        giftTotalOfDay = UserDefaults.standard.get("cfGiftTotalofDay", 100) as Int
        giftDeltaTime = UserDefaults.standard.get("cfGiftDeltaTime", 0) as Int
        giftMDIdxHigh = UserDefaults.standard.get("cfGiftMDIdxHigh", -1) as Int
        giftMDFloor = UserDefaults.standard.get("cfGiftMDFloor", IdsConfig.admobMDGiftFloor) as String
        giftMNIdxHigh = UserDefaults.standard.get("cfGiftMNIdxHigh", -1) as Int
        giftMNFloor = UserDefaults.standard.get("cfGiftMNFloor", IdsConfig.admobMNGiftFloor) as String
        giftStep = UserDefaults.standard.get("cfGiftStep", DefaultStepGift) as String
        parserGift(giftStep)

        mytargetBnIds = UserDefaults.standard.get("cfMytargetBnFloor", IdsConfig.mytarBnFloor) as String
        mytargetFullIds = UserDefaults.standard.get("cfMytargetFullFloor", IdsConfig.mytarFullFloor) as String
        mytargetGiftIds = UserDefaults.standard.get("cfMytargetGiftFloor",  IdsConfig.mytarGiftFloor) as String
    }

    /**
     * A null argument leaves every field unchanged. The parsed lists are not copied; they are
     * rebuilt from the copied step strings.
     */
    fun copyFromOther(other: ObjectAdConfig?) {
        if (other != null) {
            maskAdsStatus = other.maskAdsStatus
            openAdShowType = other.openAdShowType
            openAdShowAt = other.openAdShowAt
            openAdShowFirst = other.openAdShowFirst
            openAdDeltaTime = other.openAdDeltaTime
            openAdShowFullType = other.openAdShowFullType
            bnMDIdxHigh = other.bnMDIdxHigh
            bnMDFloor = other.bnMDFloor
            bnMNIdxHigh = other.bnMNIdxHigh
            bnMNFloor = other.bnMNFloor
            bnStep = other.bnStep
            bnMNClFloor = other.bnMNClFloor
            // Any step shorter than four characters, such as "" or "re:", is replaced by the
            // default before parsing, so an empty remote value gives circle [0] and re [3].
            if (bnStep.length < 4) {
                bnStep = DefaultStepBanner
            }
            parserBN(bnStep)

            fullTotalOfDay = other.fullTotalOfDay
            fullTimeStart = other.fullTimeStart
            fullDeltaTime = other.fullDeltaTime
            fullMDIdxHigh = other.fullMDIdxHigh
            fullMDFloor = other.fullMDFloor
            fullMNIdxHigh = other.fullMNIdxHigh
            fullMNFloor = other.fullMNFloor
            fullStep = other.fullStep
            if (fullStep.length < 4) {
                fullStep = DefaultStepFull
            }
            parserFull(fullStep)

            giftTotalOfDay = other.giftTotalOfDay
            giftDeltaTime = other.giftDeltaTime
            giftMDIdxHigh = other.giftMDIdxHigh
            giftMDFloor = other.giftMDFloor
            giftMNIdxHigh = other.giftMNIdxHigh
            giftMNFloor = other.giftMNFloor
            giftStep = other.giftStep
            if (giftStep.length < 4) {
                giftStep = DefaultStepGift
            }
            parserGift(giftStep)

            mytargetBnIds = other.mytargetBnIds
            mytargetFullIds = other.mytargetFullIds
            mytargetGiftIds = other.mytargetGiftIds
        }

    }

    /**
     * Parses a comma-separated list of integers in order. Parsing stops at the first entry
     * Integer.parseInt rejects, and the numbers already read are returned. For example, "0,5,x,7"
     * gives [0, 5], "" gives an empty list, and " 5" fails because of the space.
     */
    fun splitListStep(step: String): MutableList<Int> {
        val ret = mutableListOf<Int>()
        try {
            val listStep = step.split(",")
            listStep.forEach {
                ret.add(Integer.parseInt(it))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return ret
    }

    // Step strings look like "cir:a,b,...#re:c,d,..."
    fun parserBN(step: String) {
        val listItem = step.split("#")
        listItem.forEach { item ->
            if (item.startsWith("cir:")) {
                // startsWith guarantees a colon, so this points just past the prefix: 4 for
                // "cir:", 3 for "re:".
                val index = item.indexOf(":") + 1
                if (index >= 0) {
                    val strStep = item.substring(index)
                    // Assigns a new list, so a later "cir:" segment in the same string overrides
                    // an earlier one.
                    bnListStepCircle = splitListStep(strStep)
                }
            } else if (item.startsWith("re:")) {
                val index = item.indexOf(":") + 1
                if (index >= 0) {
                    val strStep = item.substring(index)
                    // The re list has no fallback. If the string has no "re:" segment, the list
                    // from the previous parse is kept.
                    bnListStepRe = splitListStep(strStep)
                }
            }
        }
        // Catches an empty or unparsable circle part: "cir:#re:3" or "cir:a#re:3" gives circle [0,
        // 15] and re [3]. A string with no "cir:" segment keeps the previous circle list unless
        // that list is empty.
        if (bnListStepCircle.size == 0) {
            bnListStepCircle.add(0)
            bnListStepCircle.add(15)
        }
    }

    /**
     * Same parsing as parserBN, writing the full lists.
     */
    fun parserFull(step: String) {
        val listItem = step.split("#")
        listItem.forEach { item ->
            if (item.startsWith("cir:")) {
                val index = item.indexOf(":") + 1
                if (index >= 0) {
                    val strStep = item.substring(index)
                    fullListStepCircle = splitListStep(strStep)
                }
            } else if (item.startsWith("re:")) {
                val index = item.indexOf(":") + 1
                if (index >= 0) {
                    val strStep = item.substring(index)
                    fullListStepRe = splitListStep(strStep)
                }
            }
        }
        // The full group's fallback has three entries, [0, 10, 15], unlike the two used by bn and
        // gift.
        if (fullListStepCircle.size == 0) {
            fullListStepCircle.add(0)
            fullListStepCircle.add(10)
            fullListStepCircle.add(15)
        }
    }

    /**
     * Same parsing as parserBN, writing the gift lists; an empty circle list falls back to [0,
     * 15].
     */
    fun parserGift(step: String) {
        val listItem = step.split("#")
        listItem.forEach { item ->
            if (item.startsWith("cir:")) {
                val index = item.indexOf(":") + 1
                if (index >= 0) {
                    val strStep = item.substring(index)
                    giftListStepCircle = splitListStep(strStep)
                }
            } else if (item.startsWith("re:")) {
                val index = item.indexOf(":") + 1
                if (index >= 0) {
                    val strStep = item.substring(index)
                    giftListStepRe = splitListStep(strStep)
                }
            }
        }
        if (giftListStepCircle.size == 0) {
            giftListStepCircle.add(0)
            giftListStepCircle.add(15)
        }
    }

    /**
     * The keys match those read in fromMem, including the lowercase "cfOpenAdfullType", so a save
     * followed by fromMem round-trips these values.
     */
    private fun saveOpenAdConfig() {
        UserDefaults.standard.set("cfOpenAdShowType", openAdShowType)
        UserDefaults.standard.set("cfOpenAdShowAt", openAdShowAt)
        UserDefaults.standard.set("cfOpenAdShowFirst", openAdShowFirst)
        UserDefaults.standard.set("cfOpenAdDeltaTime", openAdDeltaTime)
        UserDefaults.standard.set("cfOpenAdfullType", openAdShowFullType)
    }

    private fun saveBnConfig() {
        // Only the raw step string is stored. fromMem reparses it into bnListStepCircle and
        // bnListStepRe.
        UserDefaults.standard.set("cfBnStep", bnStep)
        UserDefaults.standard.set("cfBnMDIdxHigh", bnMDIdxHigh)
        UserDefaults.standard.set("cfBnMDFloor", bnMDFloor)
        UserDefaults.standard.set("cfBnMNIdxHigh", bnMNIdxHigh)
        UserDefaults.standard.set("cfBnMNFloor", bnMNFloor)
        UserDefaults.standard.set("cfBnMNClFloor", bnMNClFloor)
    }

    private fun saveFullConfig() {
        // The key spelling "cfFullTotalofDay" must stay the same as in fromMem, or the saved count
        // falls back to 100 on the next load.
        UserDefaults.standard.set("cfFullTotalofDay" , fullTotalOfDay)
        UserDefaults.standard.set("cfFullTimeStart" , fullTimeStart)
        UserDefaults.standard.set("cfFullDeltaTime" , fullDeltaTime)
        UserDefaults.standard.set("cfFullMDIdxHigh" , fullMDIdxHigh)
        UserDefaults.standard.set("cfFullMDFloor" , fullMDFloor)
        UserDefaults.standard.set("cfFullMNIdxHigh" , fullMNIdxHigh)
        UserDefaults.standard.set("cfFullMNFloor" , fullMNFloor)
        UserDefaults.standard.set("cfFullStep" , fullStep)
    }

    private fun saveGiftConfig() {
        // The key spelling "cfGiftTotalofDay" must stay the same as in fromMem, or the saved count
        // falls back to 100 on the next load.
        UserDefaults.standard.set("cfGiftTotalofDay" , giftTotalOfDay)
        UserDefaults.standard.set("cfGiftDeltaTime" , giftDeltaTime)
        UserDefaults.standard.set("cfGiftMDIdxHigh" , giftMDIdxHigh)
        UserDefaults.standard.set("cfGiftMDFloor" , giftMDFloor)
        UserDefaults.standard.set("cfGiftMNIdxHigh" , giftMNIdxHigh)
        UserDefaults.standard.set("cfGiftMNFloor" , giftMNFloor)
        UserDefaults.standard.set("cfGiftStep" , giftStep)
    }

    /**
     * These id strings are stored under keys ending in "Floor", the same keys fromMem reads them
     * from.
     */
    private fun saveMytarGetConfig() {
        UserDefaults.standard.set("cfMytargetBnFloor" , mytargetBnIds)
        UserDefaults.standard.set("cfMytargetFullFloor" , mytargetFullIds)
        UserDefaults.standard.set("cfMytargetGiftFloor" , mytargetGiftIds)
    }

    /**
     * Writes the open-ad, bn, full, gift and id values in that order. maskAdsStatus, the
     * constructor values and the parsed lists are not stored.
     */
    fun saveAllConfig() {
        saveOpenAdConfig()
        saveBnConfig()
        saveFullConfig()
        saveGiftConfig()
        saveMytarGetConfig()
    }

}
