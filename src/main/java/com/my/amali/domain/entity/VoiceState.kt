package com.my.amali.domain.entity

/** Where the assistant is in a voice turn. */
enum class VoiceState { Idle, Listening, Thinking, Speaking, Error }
