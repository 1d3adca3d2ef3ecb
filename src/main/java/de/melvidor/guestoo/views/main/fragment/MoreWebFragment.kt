/*
 * The "more" tab: its page path "more" is appended to the stored login's URL.
 */
package de.melvidor.guestoo.views.main.fragment

import de.melvidor.guestoo.views.main.base.BaseWebFragment

class MoreWebFragment : BaseWebFragment("more")
