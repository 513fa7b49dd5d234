/*
 * Maps GiocancerpolicyBean to and from a manit Record through BeanRecord, using
 * giocancerpolicy@cunderwrite as the layout name.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between GiocancerpolicyBean and a Record of giocancerpolicy@cunderwrite.
public class GiocancerpolicyRecord {
	public static Record getRecord(GiocancerpolicyBean bean) {
		return BeanRecord.toRecord(bean, "giocancerpolicy@cunderwrite");
	}

	public static GiocancerpolicyBean getGiocancerpolicyBean(Record record) {
		// The cast relies on BeanRecord.toBean returning an instance of the given class.
		return (GiocancerpolicyBean) BeanRecord.toBean(record, GiocancerpolicyBean.class);
	}
}
