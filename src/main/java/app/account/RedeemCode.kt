package app.account

/** Redeems a code for the given username with the school. */
fun interface RedeemCode {
    suspend fun redeem(username: String): RedeemResult
}
