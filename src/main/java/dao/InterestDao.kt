package dao

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.Config
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.Option
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.ProfileOptionsItem

/**
 * The profile questions (profile_option), their answers (profile_config) and sections
 * (profile_item), as the backend's edit options filled them in.
 */
interface InterestDao {
    /** The answers of a question, in their order. */
    fun getConfigsByOptionId(optionId: Int): List<Config>

    /** The text of an answer. */
    fun getInterestName(id: Int): String?

    /** The texts of the answers whose ids are given as text, in the answers' order. */
    fun getNamesByIds(ids: List<String>): List<String>

    fun getOptionById(id: Int): Option?

    fun insertItems(items: List<ProfileOptionsItem>)

    fun insertOptions(options: List<Option>)

    fun insertConfigs(configs: List<Config>)
}
