package rte.bl.billingcollection.epayment;

import java.util.Hashtable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * The bill payment QR code of a premium (program run by RteSearchSMSHyperLink in its own JVM).
 * Arguments as CreateBarcode's; the QR code (ZXing) holds the same payment text, and its PNG
 * picture in base64 is written to /tmp/QRcode<policyNo>.txt, the file the caller reads.
 */
public class CreateQRcode
{
	public static void main(String[] args)
	{
		try {
			Hashtable hints = new Hashtable();
			// The hint makes ZXing encode the payment text as UTF-8 bytes.
			hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
			// The matrix is 250 by 250 pixels, from the same text as the barcode.
			BitMatrix m = new QRCodeWriter().encode(CreateBarcode.text(args), BarcodeFormat.QR_CODE, 250, 250, hints);
			// The same save, so the same /tmp path rule applies.
			CreateBarcode.save("QRcode", args[1].trim(), m);
		} catch (Exception e) {
			e.printStackTrace();
			System.exit(1);
		}
	}
}
