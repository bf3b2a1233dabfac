/*
 * Forwards a typed value to one LoginViewModel setter, chosen by id.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/** A reference to a setter of LoginViewModel: id 4 setAccount, 5 setPassword, 6 setCode. */
class LoginSetterReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val id: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // The receiver bound in the constructor must be a LoginViewModel.
        val viewModel = boundReceiver as LoginViewModel
        when (id) {
            // Ids other than 4 and 5 go to setCode; a value that is not a String fails the cast.
            4 -> viewModel.setAccount(value as String)
            5 -> viewModel.setPassword(value as String)
            else -> viewModel.setCode(value as String)
        }
        return Unit
    }
}
