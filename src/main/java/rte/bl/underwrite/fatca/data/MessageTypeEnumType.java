package rte.bl.underwrite.fatca.data;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The message type; a FATCA report is the only one.
 */
@XmlType(name = "MessageType_EnumType")
@XmlEnum
public enum MessageTypeEnumType {

	/**
	 * This is the only constant, so fromValue returns FATCA for "FATCA" and throws for anything
	 * else, including "fatca".
	 */
	FATCA("FATCA");
	private final String value;

	MessageTypeEnumType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/** The constant written as v; throws IllegalArgumentException for any other value. */
	public static MessageTypeEnumType fromValue(String v) {
		for (MessageTypeEnumType c : MessageTypeEnumType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
