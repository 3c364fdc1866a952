package com.hp.babyplus.model

/** The name TopicsFetcher gives a CMS topic (ArticleTopicItem). */
typealias TopicsModel = unnamed.ArticleTopicItem
