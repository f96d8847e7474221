package com.my.amali.data.model

/** A device command that CommandSender dispatches; it only rides along in CommandSyncContinuation so far. */
class DeviceCommand
