package utility.qrcode;

/**
 * QRCodeJava of package utility.qrcode: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class QRCodeJava {

	public static String genQRCode(String a0, String a1, String a2, int a3, int a4)
	{
		return "";
	}
}
