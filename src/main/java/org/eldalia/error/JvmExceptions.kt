package org.eldalia.error
