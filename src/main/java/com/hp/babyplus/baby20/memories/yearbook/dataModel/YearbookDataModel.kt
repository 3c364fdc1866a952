/*
 * Builds the display values for a yearbook page from a baby profile and the user's settings,
 * filling every observable field once, in the init block at construction. Birth weight and length
 * are converted from kg and cm into the user's preferred units. The user's first name goes to the
 * mother or father field according to their relationship. The Android context and helper objects
 * are marked transient, so Java serialization skips them.
 */
package com.hp.babyplus.baby20.memories.yearbook.dataModel

import android.content.Context
import androidx.databinding.ObservableField
import com.hp.babyapp.R
import com.hp.babyplus.baby20.memories.yearbook.YearBookOptions
import com.hp.babyplus.baby20.utils.UnitConverter
import com.hp.babyplus.model.TrackerType
import java.io.Serializable
import java.util.Date
import org.joda.time.DateTime
import unnamed.BabyProfile
import unnamed.BabySettings
import unnamed.NumberFormatter
import unnamed.formatDateTime

data class YearbookDataModel(
    @Transient var context: Context,
    @Transient var babyProfile: BabyProfile,
    @Transient var userProfile: BabySettings,
    @Transient var unitConverter: UnitConverter

) : Serializable {
    val babyName: ObservableField<String> = ObservableField()
    val birthDate: ObservableField<String> = ObservableField()
    /**
     * The "-" default stays on screen when the profile has no birth weight; birthHeight works the
     * same way for a missing length.
     */
    val birthWeight: ObservableField<String> = ObservableField("-")
    val birthHeight: ObservableField<String> = ObservableField("-")
    val birthTime: ObservableField<String> = ObservableField()
    val birthPlace: ObservableField<String> = ObservableField()
    val motherName: ObservableField<String> = ObservableField()
    val fatherName: ObservableField<String> = ObservableField()
    val bookTitle: ObservableField<String> = ObservableField()

    var babyBirthImage: String? = ""
    var parentImage: String? = ""
    var coverImage: String? = ""

    val yearBookOptions = YearBookOptions()

    init {

        babyName.set(babyProfile.name)
        // The stored birthdate is read as epoch milliseconds and shown with the pattern d MMM
        // yyyy.
        birthDate.set(DateTime(babyProfile.birthdate.toLong()).formatDateTime("d MMM yyyy").toString())

        // Birth weight is stored in kg; convert it when the user prefers another unit
        if (babyProfile.birthweight != null) {
            // A case-insensitive kg setting skips conversion and formats the value to two decimals
            // in the growth_weight_kg string.
            if (userProfile.weightUnit?.equals(UnitConverter.Units.KG.constantUnit,true) == true) {
                birthWeight.set(
                    String.format(
                        context.getString(R.string.growth_weight_kg),
                        NumberFormatter.formatDecimal(babyProfile.birthweight!!.toDouble(),"%.2f")
                    )
                )

            } else {
                // Any other unit is converted from kg; a null weightUnit passes an empty target
                // unit while the display label falls back to kg.
                birthWeight.set(
                    unitConverter.formatWeight(
                        unitConverter.convertUnit(
                            UnitConverter.Units.KG.constantUnit,
                            userProfile.weightUnit?: "",
                            babyProfile.birthweight!!.toDouble()
                        ),
                        TrackerType.GROWTH_WEIGHT,
                        unitConverter.toDisplayUnit(userProfile.weightUnit?:UnitConverter.Units.KG.constantUnit),
                        true
                    )
                )
            }
        }
        // Birth height is stored in cm
        if (babyProfile.birthlength != null) {
            // Length has no shortcut and is always run through convertUnit from cm, with the same
            // null handling as weight.
            birthHeight.set("${NumberFormatter.format(
                unitConverter.convertUnit(
                    UnitConverter.Units.CM.constantUnit,
                    userProfile.lengthUnit?: "" ,
                    babyProfile.birthlength!!.toDouble())
                )} ${unitConverter.toDisplayUnit(userProfile.lengthUnit?:UnitConverter.Units.CM.constantUnit)}")
        }
        // Relationships other than the localized Mother or Father strings leave both parent names
        // unset.
        userProfile.relationship?.let { relation ->
            if (relation.equals(context.getString(R.string.Mother),true))
                motherName.set(userProfile.firstName)
            else if (relation.equals(context.getString(R.string.Father),true))
                fatherName.set(userProfile.firstName)
        }
        // The title is the current calendar year at construction, not the birth year.
        bookTitle.set(DateTime().year().get().toString())

    }

}
