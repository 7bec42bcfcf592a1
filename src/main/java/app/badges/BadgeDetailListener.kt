package app.badges

/** What a badge's detail screen asks of its host: open the member's gift of the badge, or the reward it gives. */
interface BadgeDetailListener {
    fun showGiftReward(redeemCode: String?)

    fun showRewardById(id: Int)
}
