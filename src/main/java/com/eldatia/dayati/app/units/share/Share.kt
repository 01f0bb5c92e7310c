/*
 * Unit bound to the user_center/share path, whose cache every Share instance reads.
 */
package com.eldatia.dayati.app.units.share

import com.eldatia.dayati.app.pdu.base.BaseUnit

class Share : BaseUnit("user_center/share")
