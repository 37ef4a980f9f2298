package com.tellelia.heikeng.model

class DataInfoBean
