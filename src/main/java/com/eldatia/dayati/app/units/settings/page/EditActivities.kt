// Not implemented (the nickname and mobile edit screens don't fit the size limit): compiles only.
package com.eldatia.dayati.app.units.settings.page

import android.app.Activity

class EditNicknameActivity : Activity()

class UpdateMobileActivity : Activity()
