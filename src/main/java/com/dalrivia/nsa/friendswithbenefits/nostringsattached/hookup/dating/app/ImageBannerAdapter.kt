package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app

import app.ui.common.loadAvatar
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.ImageData
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * Shows a member's photos in a banner; a tap hands on all the photos and the index of the one
 * tapped.
 */
class ImageBannerAdapter(
    private val images: List<ImageData>,
    onClick: (List<ImageData>, Int) -> Unit
) : BannerImageAdapter<ImageData>(images) {

    init {
        setOnBannerListener { _, position -> onClick(images, position) }
    }

    override fun onBindView(holder: BannerImageHolder, data: ImageData, position: Int, size: Int) {
        holder.imageView.loadAvatar("https://media.example/${data.url}")
    }
}
