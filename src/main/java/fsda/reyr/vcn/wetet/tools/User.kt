package fsda.reyr.vcn.wetet.tools

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity
data class User(
    @PrimaryKey(autoGenerate = true)
    var id: Int?,
    var count: Int
)
