package com.dravirix.moa.android.features.timeslots.timeslots.ui
