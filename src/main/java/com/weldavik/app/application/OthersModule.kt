/*
 * Binds the session, QR code, colour and bitmap file services as singles shared across the app.
 * The points and receipt repositories are factories. The view models for points, receipts and the
 * privilege list are filled by type.
 */
package com.weldavik.app.application

import android.graphics.Bitmap
import com.weldavik.app.manager.BitmapFileManager
import com.weldavik.app.provider.ColorProvider
import com.weldavik.app.provider.base.IColorProvider
import com.weldavik.app.manager.base.IFileManager
import com.weldavik.app.repository.points.IPointsTransactionRepository
import com.weldavik.app.repository.points.PointsTransactionRepository
import com.weldavik.app.repository.receipt.IReceiptRepository
import com.weldavik.app.repository.receipt.ReceiptRepository
import com.weldavik.app.service.AppSessionService
import com.weldavik.app.service.QRCodeService
import com.weldavik.app.service.base.IQRCodeService
import com.weldavik.app.service.base.IAppSessionService
import com.weldavik.app.view.points.viewModel.PointsTransactionViewModel
import com.weldavik.app.view.receipt.viewModel.ReceiptApprovalStatusViewModel
import com.weldavik.app.view.receipt.viewModel.ReceiptFormViewModel
import com.weldavik.app.view.receipt.viewModel.ReceiptTutorialViewModel
import com.weldavik.app.viewModel.SharedReceiptViewModel
import java.io.File
import org.koin.androidx.viewmodel.dsl.viewModel
import privilegelist.PrivilegeListVM
import org.koin.dsl.module

/**
 * Home content, the waiting room and receipts for points: the timed session, the points history
 * and the receipt repositories, and the view models their screens inject.
 */
val othersModule = module {
    // There is one session service per Koin context, so every injection returns the same object.
    single<IAppSessionService> { AppSessionService() }
    single<IQRCodeService> { QRCodeService() }
    single<IColorProvider> { ColorProvider(get()) }
    // Koin keys by class, so this is the only unqualified IFileManager binding it can hold,
    // whatever the type arguments.
    single<IFileManager<Bitmap, File>> { BitmapFileManager(get()) }
    // Each injection builds a new repository.
    factory<IPointsTransactionRepository> { PointsTransactionRepository(get(), get()) }
    factory<IReceiptRepository> { ReceiptRepository(get(), get(), get()) }

    viewModel { PointsTransactionViewModel(get()) }
    viewModel { ReceiptTutorialViewModel(get()) }
    viewModel { ReceiptFormViewModel(get()) }
    viewModel { ReceiptApprovalStatusViewModel(get()) }
    viewModel { SharedReceiptViewModel(get()) }
    viewModel { PrivilegeListVM(get(), get()) }
}
