/*
 * Unit bound to the user_center/userInfo path, reading that path's cached reply.
 */
package com.eldatia.dayati.app.units.settings

import com.eldatia.dayati.app.pdu.base.BaseUnit

class Settings : BaseUnit("user_center/userInfo")
