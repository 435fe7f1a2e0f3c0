/*
 * Registers the script name downloadWallet for behavior inherited unchanged from
 * OpenBrowserOperation.
 */
package de.dravirix.app.operations;

@OperationName("downloadWallet")
public class DownloadWalletOperation extends OpenBrowserOperation {

}
