/*
 * Converts a bean to a Record under the named layout and a Record back to a bean, leaving all
 * field mapping to BeanRecord.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DefinemovieBean and a Record of definemovie@cunderwrite.
public class DefinemovieRecord {
	public static Record getRecord(DefinemovieBean bean) {
		return BeanRecord.toRecord(bean, "definemovie@cunderwrite");
	}

	public static DefinemovieBean getDefinemovieBean(Record record) {
		return (DefinemovieBean) BeanRecord.toBean(record, DefinemovieBean.class);
	}
}
