package com.dravirix.moa.android.core.ui.formatting.time
