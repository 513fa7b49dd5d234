package rte.bl.billingcollection.epayment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;

import javax.imageio.ImageIO;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

/**
 * The bill payment barcode of a premium (program run by RteSearchSMSHyperLink in its own JVM).
 * Arguments: branch, policy number, pay period, due date, amount (9 digits, satang included).
 * The barcode (Code 128, by ZXing) holds the text the caller shows: "|" + tax id + suffix +
 * reference 1 (branch + policy number + "0") + reference 2 (pay period + due date) + amount.
 * Its PNG picture, in base64 lines of 76, is written to /tmp/barcode<policyNo>.txt, the file the
 * caller reads.
 */
public class CreateBarcode
{
	// the company's biller id, as RteSearchSMSHyperLink writes it
	static final String TAXID = "0107555000104";
	static final String SUFFIX = "02";

	public static void main(String[] args)
	{
		try {
			// The matrix is 400 by 80 pixels. Any failure exits with status 1, so the calling
			// process can tell it failed.
			BitMatrix m = new Code128Writer().encode(text(args), BarcodeFormat.CODE_128, 400, 80);
			// args[1] is the policy number, which names the output file.
			save("barcode", args[1].trim(), m);
		} catch (Exception e) {
			e.printStackTrace();
			System.exit(1);
		}
	}

	/** The payment text of the arguments {branch, policyNo, payPeriod, dueDate, amount}. */
	static String text(String[] a)
	{
		// For example, branch "001" and policy "12345678" give reference 1 "001123456780".
		String reference1 = a[0].trim() + a[1].trim() + "0";
		String reference2 = a[2].trim() + a[3].trim();
		return "|" + TAXID + SUFFIX + reference1 + reference2 + a[4].trim();
	}

	/** Writes the matrix as a PNG in base64 to /tmp/<prefix><policyNo>.txt (a name that leaves /tmp is refused). */
	static void save(String prefix, String policyNo, BitMatrix m) throws IOException
	{
		// Canonical paths resolve ".." and links. A policy number whose file would land outside
		// /tmp fails the parent check and nothing is written.
		File base = new File("/tmp").getCanonicalFile();
		File f = new File(base, prefix + policyNo + ".txt").getCanonicalFile();
		if (!base.equals(f.getParentFile()))
			throw new IOException("Invalid policy number: " + policyNo);
		BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
		for (int x = 0; x < m.getWidth(); x++)
			for (int y = 0; y < m.getHeight(); y++)
				img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(img, "png", png);
		FileOutputStream out = new FileOutputStream(f);
		try {
			// The MIME encoder breaks the base64 text into lines of 76 characters ending in CRLF.
			out.write(Base64.getMimeEncoder().encode(png.toByteArray()));
		} finally {
			out.close();
		}
	}
}
