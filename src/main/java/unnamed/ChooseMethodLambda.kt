/*
 * Any id other than 2 picks the password method, so ids 0 and 1 behave the same.
 */
package unnamed

/** Switches the sign-in method: id 2 to a code, 0 and 1 to the password. */
class ChooseMethodLambda(private val viewModel: LoginViewModel, private val id: Int) : () -> Any? {
    override fun invoke(): Any? {
        viewModel.chooseMethod(if (id == 2) LoginMethod.CODE else LoginMethod.PASSWORD)
        return Unit
    }
}
