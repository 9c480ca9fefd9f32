package com.midenor.monster.sound.prank.data.network

object ApiEndpoints {
    const val BASE_URL_BACKUP = "https://sounds-api-backup.example"

    /**
     * The system property "sounds.api.url" points the app at another server, such as the local stand-in.
     */
    val BASE_URL: String = System.getProperty("sounds.api.url", "https://sounds-api.example")

    /**
     * Retrofit resolves the leading slash from the host root of BASE_URL.
     */
    const val PRANK_CATEGORIES = "/api/prank/category/get-prank-sound-data"
}
