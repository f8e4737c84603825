/*
 * Lists the fixed choices a day's log can hold and pairs each with the drawable for its button. It
 * also turns any constant into a display label. Constants are stored in the database by name and
 * read back with valueOf, so renaming or removing one makes existing rows fail to load.
 */
package com.example.periodtapp.db

import androidx.annotation.DrawableRes
import com.example.periodtapp.R

/** NONE is the state before a choice and gets no button, so it has no icon. */
enum class DischargeType(@DrawableRes val iconRes: Int) {
    NONE(0),
    DRY(R.drawable.discharge_dry),
    STICKY(R.drawable.discharge_sticky),
    CREAMY(R.drawable.discharge_creamy),
    WATERY(R.drawable.discharge_watery),
    EGG_WHITE(R.drawable.discharge_egg_white)
}

enum class CollectionMethod(@DrawableRes val iconRes: Int) {
    /**
     * Unlike DischargeType.NONE, this NONE carries a drawable of its own.
     */
    NONE(R.drawable.collection_none),
    PAD(R.drawable.collection_pad),
    TAMPON(R.drawable.collection_tampon),
    MENSTRUAL_CUP(R.drawable.collection_menstrual_cup),
    PERIOD_UNDERWEAR(R.drawable.collection_period_underwear)
}

/**
 * Several of these can be chosen for one day; discharge and collection method hold one value per
 * log.
 */
enum class SymptomType(@DrawableRes val iconRes: Int) {
    CRAMPS(R.drawable.symptom_cramps),
    HEADACHE(R.drawable.symptom_headache),
    BLOATING(R.drawable.symptom_bloating),
    FATIGUE(R.drawable.symptom_fatigue),
    ACNE(R.drawable.symptom_acne),
    TENDER_BREASTS(R.drawable.symptom_tender_breasts)
}

enum class CravingType(@DrawableRes val iconRes: Int) {
    SWEET(R.drawable.craving_sweet),
    SALTY(R.drawable.craving_salty),
    CHOCOLATE(R.drawable.craving_chocolate),
    CARBS(R.drawable.craving_carbs)
}

enum class ActivityType(@DrawableRes val iconRes: Int) {
    WALKING(R.drawable.activity_walking),
    RUNNING(R.drawable.activity_running),
    YOGA(R.drawable.activity_yoga),
    SWIMMING(R.drawable.activity_swimming)
}

/** The label of a constant: EGG_WHITE -> "Egg white". */
fun prettyName(value: Enum<*>): String =
    value.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }
