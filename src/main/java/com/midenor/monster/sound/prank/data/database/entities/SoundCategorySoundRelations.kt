/*
 * Pairs each sound category row with every sound whose id_category equals the category's
 * id_category; Room fills the list with a second query.
 */
package com.midenor.monster.sound.prank.data.database.entities

import androidx.room.Embedded
import androidx.room.Relation
import com.midenor.monster.sound.prank.data.models.SoundCategoryModel
import com.midenor.monster.sound.prank.data.models.SoundModel

data class SoundCategorySoundRelations(
    @Embedded val category: SoundCategoryModel,
    @Relation(
        parentColumn = "id_category",
        entityColumn = "id_category"
    )
    val sounds: List<SoundModel>
)
