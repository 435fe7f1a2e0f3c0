package org.kotlincrypto.error
