/*
 * Static bridge for payer rows. getRecord passes the bean and the layout name
 * "dmpayerYYMM@cunderwrite" to BeanRecord.toRecord, and the reverse method casts what
 * BeanRecord.toBean builds from a Record.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmpayerYYMMBean and a Record of dmpayerYYMM@cunderwrite.
public class DmpayerYYMMRecord {
	public static Record getRecord(DmpayerYYMMBean bean) {
		return BeanRecord.toRecord(bean, "dmpayerYYMM@cunderwrite");
	}

	public static DmpayerYYMMBean getDmpayerYYMMBean(Record record) {
		return (DmpayerYYMMBean) BeanRecord.toBean(record, DmpayerYYMMBean.class);
	}
}
