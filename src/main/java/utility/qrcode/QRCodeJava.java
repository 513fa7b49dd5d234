package utility.qrcode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Hashtable;

import javax.imageio.ImageIO;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * QR code pictures (encoding by the ZXing library, com.google.zxing:core): genQRCode writes the
 * text as a QR code of width x height pixels to the PNG file <name>.PNG (the name its caller
 * CheckHospitalPrice attaches) in the directory given
 * (made when missing; the temp directory when it cannot be made) and gives the file's path.
 */
public class QRCodeJava {

	public static String genQRCode(String dir, String text, String name, int width, int height) throws Exception
	{
		// A null or empty dir means the current directory.
		File d = new File(dir == null || dir.length() == 0 ? "." : dir);
		// A dir that is not a directory and cannot be made, such as a file of that name, sends the
		// picture to the temp directory.
		if (!d.isDirectory() && !d.mkdirs())
			d = new File(System.getProperty("java.io.tmpdir"));
		Hashtable hints = new Hashtable();
		// The UTF-8 hint lets non-Latin text be encoded.
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		BitMatrix m = new QRCodeWriter().encode(text == null ? "" : text, BarcodeFormat.QR_CODE, width, height, hints);
		// The image takes the matrix size, which can be larger than width x height when the code
		// needs more room.
		BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < m.getWidth(); x++)
			for (int y = 0; y < m.getHeight(); y++)
				img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
		// An existing file of that name is overwritten.
		File f = new File(d, name + ".PNG");
		ImageIO.write(img, "png", f);
		return f.getPath();
	}
}
