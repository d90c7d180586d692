package fsda.reyr.vcn.wetet.tools

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update

@Dao
interface UserDao {

    @Insert
    fun insert(user: User)

    @Query("SELECT * FROM User")
    fun get(): List<User>

    @Update
    fun update(user: User)
}
