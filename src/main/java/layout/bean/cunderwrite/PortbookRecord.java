/*
 * Stateless helpers that delegate to BeanRecord with the portbook layout name; getPortbookBean
 * casts the result back.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PortbookBean and a Record of portbook@cunderwrite.
public class PortbookRecord {
	public static Record getRecord(PortbookBean bean) {
		return BeanRecord.toRecord(bean, "portbook@cunderwrite");
	}

	public static PortbookBean getPortbookBean(Record record) {
		return (PortbookBean) BeanRecord.toBean(record, PortbookBean.class);
	}
}
