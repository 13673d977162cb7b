package dao

/** Loads the rows related to accounts into the list kept for each account id. */
interface AccountDao {
    fun loadRoles(db: E2.a_2, rolesByAccountId: p.q_2<ArrayList<Any?>>)

    fun loadPermissions(db: E2.a_2, permissionsByAccountId: p.q_2<ArrayList<Any?>>)
}
