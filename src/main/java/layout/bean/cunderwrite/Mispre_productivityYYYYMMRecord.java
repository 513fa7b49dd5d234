/*
 * Stateless converter: getRecord passes the bean with its layout name to BeanRecord.toRecord,
 * while the bean getter casts the result of BeanRecord.toBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Mispre_productivityYYYYMMBean and a Record of mispre_productivityYYYYMM@cunderwrite.
public class Mispre_productivityYYYYMMRecord {
	public static Record getRecord(Mispre_productivityYYYYMMBean bean) {
		return BeanRecord.toRecord(bean, "mispre_productivityYYYYMM@cunderwrite");
	}

	/**
	 * The cast throws ClassCastException if toBean returns an object of another type.
	 */
	public static Mispre_productivityYYYYMMBean getMispre_productivityYYYYMMBean(Record record) {
		return (Mispre_productivityYYYYMMBean) BeanRecord.toBean(record, Mispre_productivityYYYYMMBean.class);
	}
}
