/*
 * Shows each Car's registration plate as one page in a RecyclerView-backed pager, using one
 * ItemLicencePlateBinding per car.
 */
package com.weldavik.app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tormera.ui_utils.extension.dimen
import com.weldavik.app.R
import com.weldavik.app.databinding.ItemLicencePlateBinding
import com.weldavik.app.model.parking.Car

class LicencePlatePagerAdapter(
    private var carList: List<Car> = listOf()
    ) : RecyclerView.Adapter<LicencePlatePagerAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemLicencePlateBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
       return ViewHolder(
           ItemLicencePlateBinding.inflate(
               LayoutInflater.from(parent.context), parent, false)
       )
    }

    /**
     * The list is empty by default, so there are no pages until replaceAll supplies cars.
     */
    override fun getItemCount(): Int = carList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentPlate = carList[position]
        holder.binding.textviewLicencePlate.text = currentPlate.registrationPlate
        // The corner radius is applied on every bind from the large radius dimension.
        holder.binding.layoutPlate.setRadius(holder.itemView.context.dimen(R.dimen.radius_large))
    }
    /**
     * Swaps in the new list and rebinds every page. No diff is computed, so changes are not
     * animated per item.
     */
    fun replaceAll(newList: List<Car>) {
        carList = newList
        notifyDataSetChanged()
    }
}
