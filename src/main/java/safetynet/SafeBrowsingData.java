/*
 * Carries safe-browsing data across a Parcel: metadata, a DataHolder, a file descriptor, an update
 * time and state bytes as ids 2 to 6, handed to SafeBrowsingDataCreator.writeToParcel. Raw bytes
 * can also travel through a file. A sender sets pendingBytes and a temp directory, writeToParcel
 * writes the bytes, length-prefixed, into a temp file and parcels its descriptor, and the receiver
 * calls readBlacklistsBytes once to get them back. fileDescriptor is cleared after each write or
 * read, so one descriptor serves one transfer.
 */
package safetynet;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator="SafeBrowsingDataCreator")
@SafeParcelable.Reserved(1)
public class SafeBrowsingData extends AbstractSafeParcelable {
	public static final Parcelable.Creator<SafeBrowsingData> CREATOR = new SafeBrowsingDataCreator();
	public static final String TAG = SafeBrowsingData.class.getSimpleName();
	@SafeParcelable.Field(id=2, getter="getMetadata")
	public String metadata;
	@SafeParcelable.Field(id=3, getter="getBlacklistsDataHolder")
	public DataHolder blacklistsDataHolder;
	@SafeParcelable.Field(id=4, getter="getFileDescriptor")
	public ParcelFileDescriptor fileDescriptor;
	@SafeParcelable.Field(id=5, getter="getLastUpdateTimeMs")
	public long lastUpdateTimeMs;
	@SafeParcelable.Field(id=6, getter="getState")
	public byte[] state;
	/**
	 * Bytes waiting to go through a temp file on the next writeToParcel. They are kept after the
	 * write, so a later write with no descriptor sends them again.
	 */
	public byte[] pendingBytes;
	/**
	 * Directory for that temp file; without it the pending bytes are not sent.
	 */
	public File tempDirectory;

	/**
	 * Swallows IOException so that a failed close in a finally block cannot replace the method's
	 * result.
	 */
	public static void closeQuietly(Closeable closeable) {
		try {
			closeable.close();
			return;
		} catch (IOException iOException) {
			return;
		}
	}

	/**
	 * Convenience constructors fill the fields they do not take with null, and the time with 0.
	 */
	public SafeBrowsingData() {
		this(null, null, null, 0, null);
	}

	public SafeBrowsingData(long l, byte[] byArray) {
		this(null, null, null, l, byArray);
	}

	public SafeBrowsingData(String string) {
		this(string, null, null, 0, null);
	}

	public SafeBrowsingData(String string, DataHolder dataHolder) {
		this(string, dataHolder, null, 0, null);
	}

	@SafeParcelable.Constructor
	public SafeBrowsingData(@SafeParcelable.Param(id=2) String string,
							@SafeParcelable.Param(id=3) DataHolder dataHolder,
							@SafeParcelable.Param(id=4) ParcelFileDescriptor parcelFileDescriptor,
							@SafeParcelable.Param(id=5) long l, @SafeParcelable.Param(id=6) byte[] byArray) {
		this.metadata = string;
		this.blacklistsDataHolder = dataHolder;
		this.fileDescriptor = parcelFileDescriptor;
		this.lastUpdateTimeMs = l;
		this.state = byArray;
	}

	public String getMetadata() {
		return this.metadata;
	}

	public byte[] readBlacklistsBytes() {
		// If there is no descriptor, because it was never set or was already consumed, the result
		// is null.
		if (this.fileDescriptor == null) {
			return null;
		}
		DataInputStream dataInputStream = new DataInputStream(new ParcelFileDescriptor.AutoCloseInputStream(this.fileDescriptor));
		try {
			// The stream starts with a big-endian int length followed by that many bytes, the
			// layout writeToParcel produces. Example: 00 00 00 03 followed by three bytes returns
			// those three bytes.
			byte[] byArray = new byte[dataInputStream.readInt()];
			dataInputStream.read(byArray);
			byte[] byArray2 = byArray;
			return byArray2;
		} catch (IOException iOException) {
			byte[] byArray = null;
			return byArray;
		} finally {
			SafeBrowsingData.closeQuietly(dataInputStream);
			this.fileDescriptor = null;
		}
	}

	public DataHolder getBlacklistsDataHolder() {
		return this.blacklistsDataHolder;
	}

	public ParcelFileDescriptor getFileDescriptor() {
		return this.fileDescriptor;
	}

	public void setPendingBytes(byte[] byArray) {
		this.pendingBytes = byArray;
	}

	public void setTempDirectory(File file) {
		// Null is ignored, so an earlier directory stays in effect.
		if (file != null) {
			this.tempDirectory = file;
		}
	}

	public final FileOutputStream openTempFileOutput() {
		// Without a temp directory there is nowhere to write, so the caller gets null and sends no
		// bytes.
		if (this.tempDirectory == null) {
			return null;
		}
		File file = null;
		try {
			File file2;
			file = file2 = File.createTempFile("xlb", ".tmp", this.tempDirectory);
			FileOutputStream fileOutputStream = new FileOutputStream(file2);
			// The descriptor opened here is what writeToParcel parcels; the receiver reads
			// whatever is written through the returned stream.
			this.fileDescriptor = ParcelFileDescriptor.open(file, 268435456);
			FileOutputStream fileOutputStream2 = fileOutputStream;
			return fileOutputStream2;
		} catch (IOException iOException) {
			FileOutputStream fileOutputStream = null;
			return fileOutputStream;
		} finally {
			// The file is unlinked at once, even when opening fails. On Linux its data stays
			// reachable through the open stream and descriptor while nothing is left in the
			// directory.
			if (file != null) {
				file.delete();
			}
		}
	}

	public byte[] getState() {
		return this.state;
	}

	public long getLastUpdateTimeMs() {
		return this.lastUpdateTimeMs;
	}

	@Override
	public void writeToParcel(Parcel parcel, int n) {
		// true once the pending bytes were written to the temporary file
		boolean bl = false;
		// Only when no descriptor is set already, so an existing descriptor is parcelled as is
		// rather than replaced.
		if (this.fileDescriptor == null && this.pendingBytes != null) {
			FileOutputStream fileOutputStream = this.openTempFileOutput();
			if (fileOutputStream != null) {
				BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
				DataOutputStream dataOutputStream = new DataOutputStream(bufferedOutputStream);
				try {
					// The length goes first as a 4-byte int. Example: 5 pending bytes give a
					// 9-byte file.
					dataOutputStream.writeInt(this.pendingBytes.length);
					dataOutputStream.write(this.pendingBytes);
					bl = true;
				} catch (IOException iOException) {
					bl = false;
				} finally {
					// Closing flushes the buffered data into the file before the descriptor is
					// parcelled.
					SafeBrowsingData.closeQuietly(dataOutputStream);
				}
			}
		}
		// The lowest flag bit is set only when the temp file was written, and the flags are passed
		// on to the creator's writer.
		SafeBrowsingDataCreator.writeToParcel(this, parcel, bl ? n | 1 : n);
		// Cleared after writing so the same descriptor is not parcelled twice; a later call with
		// pendingBytes still set writes a fresh file.
		this.fileDescriptor = null;
	}
}
