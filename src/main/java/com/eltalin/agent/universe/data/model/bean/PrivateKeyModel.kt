package com.eltalin.agent.universe.data.model.bean

/** A WireGuard key pair made for this device and the endpoint ("host:port") of the chosen location. */
data class PrivateKeyModel(
    var ip: String = "",
    var privateKey: String = "",
    var publicKey: String = "",
    var serverPublicKey: String = "",
    var address: String = ""
)
