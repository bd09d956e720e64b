/*
 * Bridges Koin scopes to ViewModelProvider: create ignores modelClass, resolves parameters.clazz
 * with its qualifier and parameters from the scope, and casts the result unchecked to the
 * requested type.
 */
package app.koin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.core.scope.Scope

class ScopeViewModelFactory<T : ViewModel>(
        private val scope: Scope,
        private val parameters: ViewModelParameter<T>
) : ViewModelProvider.Factory {

    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        return scope.get(parameters.clazz, parameters.qualifier, parameters.parameters) as VM
    }
}
