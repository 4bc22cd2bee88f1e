package com.telvedex.fidle.screens.post
