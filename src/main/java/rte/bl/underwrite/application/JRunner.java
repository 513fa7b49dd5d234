/*
 * result ignores its parameter and returns null. getString reads as many bytes as the stream
 * reports available into a String, or returns null when none are available.
 */
package rte.bl.underwrite.application;

import java.io.InputStream;

import rte.CheckParam;
import rte.Mrte;

public class JRunner extends Mrte {
	public boolean paramOK(Object param) {
		return (CheckParam.checkObjectArray(param, 0));
	}

	public Object result(Object param) throws Exception {
		
		return null;
	}

	private String getString(InputStream inputStream) throws Exception {
		if (inputStream.available() == 0) {
			return null;
		}
		byte[] buffer = new byte[inputStream.available()];
		inputStream.read(buffer);
		return new String(buffer);
	}
}
