package com.dravirix.moa.wallet.data.common.network
