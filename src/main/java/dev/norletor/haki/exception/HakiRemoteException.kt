package dev.norletor.haki.exception

/** A failed call to a remote service (such as the install referrer service), for the logs. */
class HakiRemoteException(message: String) : HakiException(message)
