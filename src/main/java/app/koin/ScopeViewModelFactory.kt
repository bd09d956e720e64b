package app.koin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import jd.b_2
import xd.a_2

class ScopeViewModelFactory<T : ViewModel>(
        private val scope: a_2,
        private val parameters: b_2<T>
) : ViewModelProvider.Factory {

    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        // modelClass is never consulted; the cast assumes the scope builds the requested type.
        return scope.a(parameters.a, parameters.b, parameters.c) as VM
    }
}
