package com.telvedex.fidle.screens.profile
