package unnamed

import androidx.datastore.preferences.core.Preferences

// DataStore 1.1.7 (core and preferences) under the names the first commit gives it.

typealias Key<T> = Preferences.Key<T>
