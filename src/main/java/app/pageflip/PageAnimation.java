/*
 * Lays out and paints one chapter of a text file at a time for the reader's page views.
 * loadChapter guesses the chapter file's charset and memory-maps it. layoutLines reads
 * newline-ended byte lines from fileOffset, wraps them to contentWidth and fills one page;
 * layoutForward runs on to the chapter's last page, and prevPage scans bytes backwards for the
 * previous page's start. pageOffset holds the shown page's first byte and fileOffset the byte
 * after it, and the turn methods save both so restorePage can undo a turn. drawPage paints the
 * background, rows, dictionary highlights, battery bitmap, percentage and time.
 */
package app.pageflip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import app.api.ApiLambdas;

import com.selberen.library_business.bean.book.BookChapterCatalogBean;
import com.selberen.library_business.provider.IDailyTaskProvider;
import com.selberen.library_common.ui.view.HeaderBarView;
import com.selberen.module_bookreader.R;
import com.selberen.module_bookreader.ui.activity.reader.BookReadActivity;
import com.selberen.module_bookreader.ui.activity.reader.BookReadViewModel;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import me.jessyan.autosize.AutoSize;

import app.layout.LayoutUtilsKt;

import app.reader.binding.HeaderLayoutBinding;

import app.config.AppGlobals;

import app.config.LogUtils;

import AppContext.GridConfig;

import avatar.InputDialog;

import colors.ColorHelper;

import drawables.DrawableHelper;

import filecache.FileCacheUtils;

import flip.FlipPageProvider;

import app.device.PreferenceUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import task.DailyTaskType;

import app.config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

/**
 * All fields are public and shared between the turn methods and drawPage; only drawPage is
 * synchronized.
 */
public final class PageAnimation{
	/**
	 * Fixed pixel size of the battery bitmap: initProgressBar measures the bar to it, and drawPage
	 * anchors it to the bottom-right corner.
	 */
	public static final int PROGRESS_WIDTH = (int)app.rx.ServerChain.dpToPx(22);
	public static final int PROGRESS_HEIGHT = (int)app.rx.ServerChain.dpToPx(11);

	/**
	 * Characters that splitWord may peel off a word's ends; the apostrophe counts only in a word's
	 * last position.
	 */
	public final List punctuation;

	/**
	 * This is also the size of bounds, into which backgrounds are stretched, and the size
	 * updateBackground scales to.
	 */
	public final int viewWidth, viewHeight;  ///页面大小
	/**
	 * textPaint draws the page text, infoPaint the percentage and time, and progressPaint the
	 * battery bitmap.
	 */
	public final Paint textPaint,infoPaint,progressPaint;
	/**
	 * contentWidth is the wrap width given to breakText: the view width less horizontalPadding on
	 * both sides.
	 */
	public final int contentWidth, bottomOffset, horizontalPadding;
	/**
	 * contentHeight, the text area between the top and bottom offsets, feeds every linesPerPage
	 * computation.
	 */
	public int contentHeight, topOffset;
	/**
	 * Holds one wrapped row per element, and a row ending in "@" is the last of a paragraph. An
	 * empty vector makes drawPage lay out again.
	 */
	public Vector lines = new Vector();  ////存放页面行
	public final Rect bounds;
	public final Context context;
	/**
	 * drawPage tells this canvas apart from others by reference and keeps bitmapState for it
	 * alone.
	 */
	public final Canvas bitmapCanvas;

	public final String bookId;
	public int
	timeWidth;
	public String fontPath = "";
	/**
	 * Set by prevPage when the previous chapter is missing; while it is set, drawPage does not lay
	 * out an empty page.
	 */
	public boolean endOfFile;
	/**
	 * Byte length of the mapped chapter; both offsets are compared against it.
	 */
	public int fileLength;
	/**
	 * textSize is in pixels, and lineStep is the extra gap added per row and per paragraph,
	 * derived from lineHeight.
	 */
	public int textSize, lineStep;
	public int fileOffset = 0; ///在文件中的位置
	public Bitmap backgroundBitmap;
	public int pageOffset = 0;////页面开头位置
	/**
	 * The whole chapter file mapped read-only; every read uses absolute get, so the buffer's
	 * position plays no part.
	 */
	public MappedByteBuffer fileBuffer;
	/**
	 * The number of rows per page; writeBufferOffset lowers it as paragraph gaps use up height
	 * during layout.
	 */
	public int linesPerPage;
	public Paint.FontMetrics fontMetrics;
	/**
	 * When set, it is cast to BookReadActivity to request missing chapters and to update the
	 * header.
	 */
	public PageConfig host;

	/**
	 * Chapters are 1-based, and prevPage treats chapter 1 at offset 0 as the start of the book.
	 */
	public int chapterIndex; // 当前章数
	/**
	 * Only its size is read here; an empty list makes loadChapter fail at once.
	 */
	public List chapters;
	/**
	 * When set, it is cast to BookReadActivity, whose items are matched against lowercased whole
	 * words in drawLines.
	 */
	public CacheControlHeader bookReader;

	/**
	 * The chapter and page start before the last turn, which restorePage returns to.
	 */
	public int savedChapterIndex, savedOffset;
	public boolean useCustomFont = true;
	public int lineSpacingFactor = 5;      //初始值为5，表示 1.25 倍行间距
	public Bitmap progressBitmap;
	public ProgressBar progressBar;
	public String timeText;
	/**
	 * The percentage drawn into the battery bitmap by initProgressBar; it is 40 until set.
	 */
	public int progressValue=40;
	/**
	 * pageNumber counts pages within the chapter from 1, and lineHeight comes from computeMetrics.
	 */
	public int pageNumber=1,lineHeight=0;


	/**
	 * One list per drawn row, holding that row's whole words; each drawLines rebuilds it while
	 * useCustomFont is set.
	 */
	public final ArrayList wordRows = new ArrayList();
	/**
	 * The page colour the host chose (BaseReadView.setColors).
	 */
	public final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PageAnimation(final Context context, int vwidth, int vheight, int tSize, String id, boolean useCustom, CacheControlHeader bookReader, String fontPath, Canvas canvas) {
		DateFormat format = new SimpleDateFormat("HH:mm");
		this.punctuation = Arrays.asList(new String[]{"\"", ",", "?", "'", "!", ".", "…"});

		this.context = context;
		this.viewWidth = vwidth;
		this.viewHeight = vheight;

		this.textSize = tSize;
		// Metrics must come first, since lineHeight feeds lineStep below and linesPerPage later.
		this.computeMetrics();
		// lineHeight / 4 truncates first. For example, lineHeight 42 gives 10 * 5 = 50.
		this.lineStep = this.lineHeight / 4 * this.lineSpacingFactor;

		this.bitmapCanvas = canvas;

		this.useCustomFont = useCustom;
		this.bookReader = bookReader;
		this.fontPath = fontPath;

		// This 15dp side margin must be set before contentWidth is computed below.
		horizontalPadding = (int) app.rx.ServerChain.dpToPx(15);
		if (context instanceof Activity) {
			// Under an Activity, text starts below the status bar and the header bar.
			this.topOffset = LayoutUtilsKt.getStatusBarHeight((Activity) context)+HeaderBarView.barHeight;
		} else {
			// Without an Activity there is no status bar height to read, so a fixed 42dp is used.
			topOffset = (int) app.rx.ServerChain.dpToPx(42);
		}
		this.bottomOffset = (int) app.rx.ServerChain.dpToPx(32);
		// For example, viewHeight 2000, topOffset 300 and bottomOffset 100 leave 1600 pixels for
		// text.
		this.contentHeight = viewHeight - this.topOffset - this.bottomOffset;
		this.contentWidth = vwidth - this.horizontalPadding * 2;
		// This must come after contentHeight and lineStep are set, since linesPerPage is derived
		// from both.
		writeBufferOffset(0);
		bounds = new Rect(0, 0, vwidth, vheight);


		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.textPaint.setTextSize((float)textSize);
		if (useCustomFont && !this.fontPath.equals("")) {
			// A custom typeface is loaded only when useCustom is true and a font path was given;
			// otherwise the default typeface stays.
			textPaint.setTypeface(Typeface.createFromFile(this.fontPath));
		}
		textPaint.setColor(Color.BLACK);

		progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		progressPaint.setTextSize((float)textSize);
		progressPaint.setColor(ColorHelper.getColor(GridConfig.application, 2131099714));

		infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		infoPaint.setTextSize(app.toast.Toasts.displayMetrics(GridConfig.instance).scaledDensity*12f);
		infoPaint.setColor(Color.parseColor("#4D4949"));
		LayoutUtilsKt.getFontMetrics(GridConfig.instance.getContext().getResources().getDisplayMetrics().scaledDensity*12f,false,null);
		// The width of a full time string, used to right-align the time to the left of the battery
		// bitmap.
		timeWidth=(int)infoPaint.measureText("00:00");
		float percentWidth = infoPaint.measureText("00.00%");

		bookId = id;
		this.chapters = this.chapters;

		// The clock is formatted once here, as 24-hour hours and minutes.
		timeText=format.format(new Date());
	}

	/**
	 * Page state for canvases other than bitmapCanvas: 1 shows the loading text, 3 the failure
	 * text, and anything else the page. Starting at 1 shows the loading text until a state is
	 * passed.
	 */
	public int loadingState = 1;
	/**
	 * The same state, kept separately for bitmapCanvas.
	 */
	public int bitmapState = 1;

	/**
	 * 翻到下一页
	 */
	public final int nextPage() {
		// The turn is refused only when chapterIndex has reached chapters.size() and the read
		// position is at the file's end. For chapter 12 of 12 with fileOffset equal to fileLength,
		// 2 is returned and nothing moves.
		int result = 0;
		// Returns 5 when the page moved, 2 at the end of the last chapter, and 4 when the next
		// chapter could not be loaded.
		if (chapterIndex >= chapters.size() && fileOffset >= fileLength) {
		} else {
			result = 1;
		}
		if (result == 1) {
			// Kept so restorePage can return to this page.
			savedChapterIndex = chapterIndex;
			savedOffset = pageOffset;
			// The last layout left fileOffset just past the shown page, so the next page begins
			// there.
			if (fileOffset < fileLength) {
				pageOffset = fileOffset;
			} else {
				// With the current chapter used up, the next one is opened from its first byte.
				chapterIndex = savedChapterIndex + 1;
				int[] pos = new int[]{0, 0};
				if (loadChapter(pos, chapterIndex) == 0) {
					// fileOffset is still the old chapter's offset here, because loadChapter
					// changes it only on success.
					if (fileOffset > 0 && this.host != null) {
						((BookReadActivity) this.host).requestChapter(chapterIndex, 0, 0, true);
					}
					this.pageNumber = 0;
					pageOffset = fileOffset = 0;
					this.lines.clear();
					this.onChapterChanged(chapterIndex);
					return 4;
				}
				// Reset so the increment below numbers the new chapter's first page 1.
				this.pageNumber = 0;
				this.onChapterChanged(chapterIndex);
			}

			this.lines.clear();
			// layoutLines reads from fileOffset and leaves it just after the new page.
			this.lines = layoutLines();
			++this.pageNumber;
		}
		return result == 1 ? 5 : 2;
	}


	/**
	 * 恢复到上次保存的位置
	 */
	public final void restorePage(){
		chapterIndex=savedChapterIndex;
		// Both offsets go back to the saved page start, so the layout below begins there.
		pageOffset=fileOffset=savedOffset;
		// Undoes the increment made by nextPage.
		pageNumber--;
		// On failure the activity is asked for the chapter, with false as the last argument where
		// the turn methods pass true.
		if (loadChapter(new int[]{savedOffset,savedOffset}, chapterIndex) == 0) {
			if (host != null) {
				((BookReadActivity) this.host).requestChapter(chapterIndex, 0, 0, false);
			}
		} else {
			this.lines.clear();
			this.lines = layoutLines();
		}
	}

	/**
	 * 从当前位置排版到本章最后一页
	 */
	public final Vector layoutForward() {
		Vector vector = new Vector();
		String line = "";
		// pageNumber counts pages from 0 as the loop passes over them.
		pageNumber = 0;

		while (fileOffset < fileLength) {
			// Paragraph gaps lowered linesPerPage on the previous page, so it is reset for each
			// page.
			this.writeBufferOffset(0);
			// After the loop, pageOffset is the start of the chapter's last page.
			pageOffset = fileOffset;
			int lineBuffer = 0;
			while (vector.size() < linesPerPage && fileOffset < fileLength) {
				// Reads one line including its newline. While fileOffset < fileLength this is
				// never empty, so at least one row is added below and the "@" step has a row to
				// mark.
				byte[] bytes = readLineBytes(fileOffset);
				fileOffset += bytes.length;
				try {
					line = new String(bytes, this.charset);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// "\r\n" becomes two spaces and "\n" becomes one, which keeps the byte length
				// equal in UTF-8, GBK and UTF-16. The rewind below depends on that.
				line = line.replaceAll("\r\n", "  ").replaceAll("\n", " ");
				while (line.length() > 0) {
					// breakText counts how many leading characters fit within contentWidth.
					int len = textPaint.breakText(line, true, contentWidth, null);
					vector.add(line.substring(0, len));
					line = line.substring(len);
					// A full page stops the wrapping, and what is left of the line is handed back
					// through the byte rewind below.
					if (vector.size() >= linesPerPage) {
						break;
					}
				}
				vector.set(vector.size() - 1, vector.get(vector.size() - 1) + "@");  ////@是换行

				// The text that did not fit is re-encoded and its byte length taken off
				// fileOffset, so the next page starts with it. This only works because the
				// replacements above keep the byte count.
				if (line.length() != 0) {
					try {
						// For example, a 120-byte ASCII line with 30 characters left over moves
						// fileOffset back by 30, onto the first character not shown.
						fileOffset -= line.getBytes(charset).length;
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
				// Each paragraph break costs an extra lineStep of height, so fewer lines fit on
				// the rest of the page.
				if (vector.size() < linesPerPage) {
					// With lineStep 50, two finished paragraphs give lineBuffer 100 and then
					// writeBufferOffset(100).
					lineBuffer += lineStep;
					writeBufferOffset(lineBuffer);
				}
			}
			// Every page except the last is thrown away, so this returns the chapter's last page,
			// and pageNumber ends as the number of pages.
			if (fileOffset < fileLength) {
				vector.clear();
			}
			// The final pass also counts, so a three-page chapter ends with pageNumber 3.
			++pageNumber;
		}
		return vector;
	}

	/**
	 * 计算
	 */
	public final void computeMetrics() {
		this.fontMetrics = LayoutUtilsKt.getFontMetrics((float) this.textSize, false, null);
		// top is negative, so the difference is the full line height; for example, top -38.2 and
		// bottom 9.6 give 47 after truncation.
		this.lineHeight = (int) (this.fontMetrics.bottom - this.fontMetrics.top);
	}

	/**
	 * This is replaced by detection in loadChapter for each chapter file.
	 */
	public String charset = "UTF-8";

	/**
	 * 加载指定章节
	 * @param offset {页面开头位置, 在文件中的位置}
	 * @param index  第几章
	 * @return 成功返回1，失败返回0
	 */
	public final int loadChapter(int[] offset, int index) {
		// Fails before any state changes when no chapters are known.
		if (chapters.size() == 0) {
			return 0;
		}
		chapterIndex = index;
		// Only the upper end is clamped, while onChapterChanged receives the unclamped index.
		if (chapterIndex > chapters.size()) {
			chapterIndex = chapters.size();
		}
		File chapterFile = FileCacheUtils.getChapterFile(chapterIndex, bookId);

		// Files of 10 bytes or less skip detection and keep the charset of the chapter loaded
		// before.
		if (chapterFile.length() > 10){
			String filePath2 = chapterFile.getAbsolutePath();///文件路径
			// 根据 BOM 和 UTF-8 字节序列判断编码，默认 GBK
			String charset2 = "GBK";
			// Java bytes are signed, so the byte-order marks are compared as negative values.
			byte[] first3Bytes = new byte[3];
			BufferedInputStream bis = null;
			try {
				boolean checked = false;
				bis = new BufferedInputStream(new FileInputStream(filePath2));
				bis.mark(0);
				int read = bis.read(first3Bytes, 0, 3);
				if (read == -1) {
					checked = true;
				} else if (first3Bytes[0] == -1 && first3Bytes[1] == -2) {
					charset2 = "UTF-16LE";
					checked = true;
				} else if (first3Bytes[0] == -2 && first3Bytes[1] == -1) {
					charset2 = "UTF-16BE";
					checked = true;
				} else if (first3Bytes[0] == -17 && first3Bytes[1] == -69 && first3Bytes[2] == -65) {
					charset2 = "UTF-8";
					checked = true;
				}

				// Rewinds to byte 0 so the UTF-8 scan also sees the first three bytes.
				bis.reset();
				if (!checked) {
					// ASCII bytes are skipped. The first 3-byte lead followed by two continuation
					// bytes selects UTF-8. A 4-byte lead, a stray byte, or any other 3-byte
					// sequence stops the scan and leaves GBK.
					while ((read = bis.read()) != -1) {
						if (read >= 240 || (128 <= read && read <= 191)) {
							break;
						}
						// A 2-byte sequence such as 195, 169 is accepted and the scan goes on, but
						// it never selects UTF-8 by itself. A file of only ASCII and 2-byte
						// sequences keeps GBK.
						if (192 <= read && read <= 223) {
							read = bis.read();
							if (128 <= read && read <= 191) {
								continue;
							}
							break;
						}
						if (224 <= read && read <= 239) {
							read = bis.read();
							if (128 <= read && read <= 191) {
								read = bis.read();
								if (128 <= read && read <= 191) {
									charset2 = "UTF-8";
								}
							}
							break;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (bis != null) {
					try {
						bis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			// From here on, this charset decodes every line and re-encodes every leftover for the
			// byte rewinds.
			charset = charset2;
		}
		LogUtils.log("charset=" + charset);
		String path = chapterFile.getPath();

		try {
			File file = new File(path);

			long length = file.length();
			// A missing or empty file has length 0, so the method returns 0 and keeps the previous
			// chapter's buffer, length and offsets.
			if (length > 0) {
				fileLength = (int) length;

				RandomAccessFile raf = new RandomAccessFile(file, "r");
				// The whole file is mapped, so later reads index bytes directly without streams.
				fileBuffer = raf.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, length);
				// offset[0] is the page start and offset[1] is the read position, both byte
				// offsets into the mapped file.
				pageOffset = offset[0];
				fileOffset = offset[1];
				onChapterChanged(index);
				// The lines are emptied so drawPage lays the chapter out from pageOffset on the
				// next draw.
				lines.clear();
				return 1;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return 0;
	}


	public final Vector layoutLines() {
		Vector vector = new Vector();
		String line = "";
		// Each page starts with the full row count, and each finished paragraph lowers it.
		this.writeBufferOffset(0);
		int skew = 0;
		// Stops at a full page or at the chapter's end, so the last page may be short.
		while (vector.size() < this.linesPerPage && fileOffset < fileLength) {
			byte[] bytes = this.readLineBytes(fileOffset);
			this.fileOffset += bytes.length;
			try {
				line = new String(bytes, this.charset);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			line = line.replaceAll("\r\n", "  ").replaceAll("\n", " ");
			while (line.length() > 0) {
				float[] widths = new float[]{0};
				int len = this.textPaint.breakText(line, true, (float) this.contentWidth, widths); //breakText:返回实际截取的宽度和字符数
				vector.add(line.substring(0, len));
				line = line.substring(len);
				if (vector.size() >= this.linesPerPage) {
					break;
				}
			}

			// Marks the last row taken from this line; drawLines strips the "@" again.
			vector.set(vector.size() - 1, (String) vector.get(vector.size() - 1) + "@");
			if (line.length() != 0) {
				try {
					fileOffset -= line.getBytes(this.charset).length;
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}

			if (vector.size() < linesPerPage) {
				skew += lineStep;
				writeBufferOffset(skew);
			}
		}

		// fileOffset now points at the first byte not on this page.
		return vector;
	}

	/**
	 * 绘图
	 *
	 */
	public final void drawLines(Canvas canvas) {
		// This is the first row's baseline before the loop adds lineStep. For example, topOffset
		// 300, lineHeight 47, bottom 10 and lineStep 55 put it at 300 + 23 + 10 + 55 = 388, and
		// the next row at 490.
		int startY = this.topOffset + this.lineHeight / 2 + (int) this.fontMetrics.bottom;
		this.wordRows.clear();   ////每行
		int index = 0;
		for (Iterator itr = lines.iterator(); itr.hasNext(); startY += lineHeight) {
			final String line = (String) itr.next();
			float x = this.horizontalPadding;
			// Together with the loop step, each row advances lineHeight + lineStep, the same pitch
			// writeBufferOffset divides by.
			startY += lineStep;
			if (useCustomFont) {  ////使用自定义字体
				// Words are drawn one at a time so each can take its own colour, and the width of
				// a space advances x between them.
				float spaceLen = textPaint.measureText(" ");
				final String[] parts = line.split(" ");   ////行里面按空格分
				final ArrayList wordList= new ArrayList();
				for (int i = 0; i < parts.length; i++) {
					String word = parts[i];
					// The paragraph mark is dropped before the word is split.
					if (word.endsWith("@")) {
						word = word.substring(0, word.length() - 1);
					}
					String[] triple = splitWord(word);
					if (triple != null) {
						String leading = triple[0];
						String wordCore = triple[1];
						String trailing = triple[2];
						String fullWord = wordCore;  //整个单词
						// Only the row's first word can continue the previous row's last word.
						if (i == 0) {
							if (index > 0) {
								int lastIdx = index - 1;
								String prevLine = (String) lines.get(lastIdx);
								String[] prevParts = prevLine.split(" ");
								if (prevParts.length > 0) {
									String lastWordOfPrev = prevParts[prevParts.length - 1];
									if (lastWordOfPrev.endsWith("@")) {
										lastWordOfPrev = lastWordOfPrev.substring(0, lastWordOfPrev.length() - 1);
									}

									// When no space sits at the line break, the word was cut by
									// wrapping. Its two halves are joined so the dictionary lookup
									// sees the whole word.
									if (!((String) lines.get(index)).startsWith(" ") && !prevLine.endsWith(" ")) {
										String[] trip = splitWord(lastWordOfPrev);
										if (trip != null) {
											String _wordCore = trip[1];
											fullWord = Intrinsics.stringPlus(_wordCore, wordCore);
										}
									}
								}
							}
						} else if (i == parts.length - 1 && index < lines.size() - 1) {
							// Only the last word can run on into the next row. For example, rows
							// ending in "exam" and starting with "ple" both look up "example".
							int nextLine = index + 1;
							String nextLineString = (String) lines.get(nextLine);
							String[] nextLineParts = nextLineString.split(" ");
							if (nextLineParts.length > 0) {
								String firstWordNextLine = nextLineParts[0];
								if (!((String) lines.get(index)).endsWith(" ") && !nextLineString.startsWith(" ")) {
									String[] trip = splitWord(firstWordNextLine);
									if (trip != null) {
										String _wordCore = trip[1];
										fullWord = Intrinsics.stringPlus(wordCore, _wordCore);
									}
								}
							}
						}

						if (!leading.equals("")) {
							textPaint.setColor(Color.BLACK);
							canvas.drawText(leading, (float) x, (float) startY, textPaint); //标点
							// x advances by each drawn part's width, so the parts sit side by
							// side.
							x += textPaint.measureText(leading);
						}

						if (!wordCore.equals("")) {
							// The lookup uses the lowercased whole word, while only this line's
							// part is drawn in the highlight colour.
							if (this.bookReader != null && ((BookReadActivity) bookReader).items.contains(fullWord.toLowerCase())) {
									//is By Dic !!!
									textPaint.setColor(Color.parseColor("#ff8800"));
							} else {
								textPaint.setColor(Color.BLACK);
							}
							canvas.drawText(wordCore, (float) x, (float) startY, textPaint);  //不管是否记录
							x += textPaint.measureText(wordCore);
						}

						if (!trailing.equals("")) {
							textPaint.setColor(Color.BLACK);
							canvas.drawText(trailing, (float) x, (float) startY, textPaint);  //标点
							x += textPaint.measureText(trailing);
						}

						float styleTextSize=textPaint.getTextSize();
						Paint newTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
						newTextPaint.setTextSize(styleTextSize);
						newTextPaint.setFakeBoldText(false);

						Paint.FontMetrics newTextPaintFontMetrics=newTextPaint.getFontMetrics();
						// wordList keeps the joined word, so both halves of a wrapped word record
						// the whole word.
						wordList.add(fullWord);

						// No space follows the last part, so the row keeps its source width.
						if (i < parts.length - 1) {
							canvas.drawText(" ", (float) x, (float) startY, textPaint);
							x += spaceLen;
						}
					} else {
						// split(" ") yields empty strings for runs of spaces, and splitWord
						// returns null for them, so drawing a space keeps the original spacing.
						canvas.drawText(" ", (float) x, (float) startY, textPaint);
						x += spaceLen;
					}
				}
				// Every row adds one list here, so wordRows lines up with lines by index.
				wordRows.add(wordList);
			} else if (line.endsWith("@")) {
				canvas.drawText(line.substring(0, line.length() - 1), (float) x, (float) startY, textPaint);
				// The extra gap after a paragraph's last line matches the extra lineStep that
				// layout reserves per paragraph.
				startY += lineStep;
			} else {
				// Rows inside a paragraph are drawn as they are, without the extra gap.
				canvas.drawText(line, (float) x, (float) startY, textPaint);
			}
			index++;
		}
	}

	/**
	 * 把单词拆成 {前导标点, 单词, 尾随标点}，空串返回 null
	 */
	public final String[] splitWord(String word) {
		// For example, "\"Hello,\"" splits into "\"", "Hello" and ",\"". Punctuation between
		// letters stays in the core. A word made only of punctuation ends up entirely in the
		// leading part.
		String[] partsx;
		if (!word.equals("")) {
			partsx = new String[]{"", "", ""};
			// wordStartIdx ends on the last punctuation before the first letter, startIdx on the
			// first letter, and endIdx on the last letter after it; -1 means not seen.
			int wordStartIdx = -1;
			int startIdx = -1;
			int endIdx = -1;

			for (int i = 0; i < word.length(); ++i) {
				String curChar = String.valueOf(word.charAt(i));
				// An apostrophe counts as punctuation only as the last character, so "don't" and
				// "'tis" keep it inside the word.
				if (punctuation.contains(curChar) && (!curChar.equals("'") || i >= word.length() - 1)) {
					if (startIdx == -1) {
						wordStartIdx = i;
					}
				} else if (startIdx > -1) {
					endIdx = i;
				} else {
					startIdx = i;
				}
			}

			if (wordStartIdx > -1) {
				// The leading part is everything up to and including that punctuation.
				partsx[0] = word.substring(0, wordStartIdx + 1);
			}

			if (endIdx > -1) {
				partsx[1] = word.substring(startIdx, endIdx + 1);
				if (endIdx < word.length() - 1) {
					partsx[2] = word.substring(endIdx + 1);
				}
			} else if (startIdx > -1) {

				textPaint.setColor(Color.GREEN);
				// The core is a single character here; for example, "a," gives "a" and ",".
				partsx[1] = word.substring(startIdx, startIdx + 1);
				if (startIdx < word.length() - 1) {
					partsx[2] = word.substring(startIdx + 1);
				}
			}

			return partsx;
		} else {
			// An empty word, which comes from a run of spaces, gives null, and drawLines draws a
			// space for it.
			partsx = null;
			return partsx;
		}
	}

	/**
	 * 上一页
	 */
	public final int prevPage() {
		boolean result = false;
		// Chapters are 1-based. Returns 1 at the very start of the book.
		if (chapterIndex > 1 || chapterIndex == 1 && pageOffset > 0) {
			result = true;
		}
		if (result) {
			// Saved before any move, so restorePage can return here.
			savedChapterIndex = chapterIndex;
			savedOffset = pageOffset;
			// At a chapter's first page, the turn crosses into the previous chapter.
			if (pageOffset <= 0) {
				chapterIndex = savedChapterIndex - 1;
				int[] offsets = new int[]{0, 0};
				if (loadChapter(offsets, chapterIndex) == 0) {
					if (host != null) {
						((BookReadActivity) this.host).requestChapter(chapterIndex, 0, 0, true);
					}

					// Setting this stops drawPage from laying out again while the chapter is
					// missing. Returns 3.
					this.endOfFile = true;
					this.lines.clear();
					this.onChapterChanged(chapterIndex);
					return 3;
				}
				lines.clear();
				// Entering the previous chapter from its start lands on its last page.
				lines=this.layoutForward();
				this.onChapterChanged(chapterIndex);
				return 5;
			}
		} else {
			return 1;
		}


		this.lines.clear();
		Vector vector = new Vector();
		String line = "";
		// The backward scan starts with the full row count, which each prepended paragraph lowers
		// as in forward layout.
		writeBufferOffset(0);
		int skew = 0;
		while (vector.size() < linesPerPage) {
			// The chapter's first byte ends the scan, so the first page can be short of rows.
			if (pageOffset <= 0) {
				break;
			}
			Vector vectorBuffer = new Vector();  ///缓冲区

			////读取上一行
			int endIdx = pageOffset - 1;
			int startIdx;
			for (startIdx = endIdx; startIdx > 0; startIdx--) {
				// The byte at endIdx is the newline that ends the previous line, so it is skipped.
				// The scan stops at the next newline further back, or at byte 0.
				if (fileBuffer.get(startIdx) == '\n' && startIdx != endIdx) {
					startIdx++;
					break;
				}
			}

			// For example, with pageOffset 200 and the previous newline at 149, startIdx is 150
			// and rawLen is 50: the whole paragraph before the page, including its own newline.
			int rawLen = pageOffset - startIdx;
			byte[] bytes = new byte[rawLen];
			for (int i = 0; i < rawLen; ++i) {
				bytes[i] = (byte) this.fileBuffer.get(startIdx + i);
			}
			pageOffset -= rawLen;

			try {
				line = new String(bytes, charset);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			line = line.replaceAll("\r\n", "  ").replaceAll("\n", " ");
			// The whole paragraph is wrapped without a row limit, and extra rows are trimmed from
			// the top below.
			while (line.length() > 0) {
				int len = this.textPaint.breakText(line, true, (float) this.contentWidth, null);
				vectorBuffer.add(line.substring(0, len));
				line = line.substring(len);
			}

			// The rows are prepended because the scan moves toward the chapter start.
			vector.addAll(0, vectorBuffer);

			// The page may hold too many lines after prepending a paragraph. Lines are dropped
			// from the top, and pageOffset moves past their bytes so it still points at the first
			// line kept.
			while (vector.size() > linesPerPage) {
				try {
					pageOffset = pageOffset + ((String) vector.get(0)).getBytes(charset).length;
					vector.remove(0);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}

			// Keeps fileOffset at the page start, so the final layoutLines begins there.
			fileOffset = pageOffset;
			if (vector.size() < linesPerPage) {
				skew += lineStep;
				writeBufferOffset(skew);
			}
		}
		// The page is laid out again forward from the start found by the backward scan, so it
		// breaks exactly as forward paging would. The vector built above only serves to find that
		// start.
		this.lines = this.layoutLines();
		// Stepping back one page lowers the page count.
		pageNumber--;
		return 5;

	}


	/**
	 * Synchronized on this object, so concurrent draws from different page views run one at a
	 * time.
	 */
	public final synchronized void drawPage(Canvas canvas, int bitmapState) {
		// The off-screen bitmapCanvas and other canvases each keep their own state. Passing 0
		// keeps the previous state. State 1 shows the loading text and state 3 the failure text.
		if (canvas != this.bitmapCanvas) {
			if (bitmapState != 0) {
				this.loadingState = bitmapState;
			}

			if (this.backgroundBitmap != null) {
				// A null source rect stretches the whole bitmap over bounds.
				canvas.drawBitmap(this.backgroundBitmap, (Rect) null, this.bounds, (Paint) null);   ////背景
			} else {
				canvas.drawColor(-1);
			}

			if (this.loadingState == 1) {
				Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				paint.setTextSize((float) this.textSize);
				paint.setFakeBoldText(false);
				float y = (float) this.viewWidth;
				float size = 2;
				// The text is centred horizontally; with viewWidth 1080 and a text 200 wide, x is
				// 440.
				float x = (y - paint.measureText("加载中...")) / size;
				float y2 = (float) (this.viewHeight / 2);
				float offset = (float) (this.lineHeight / 2);
				float fontBottom = this.fontMetrics.bottom;
				// Vertically, the text sits at half the view height plus half a line, less the
				// font's bottom.
				canvas.drawText("加载中...", x, offset - fontBottom + y2, this.textPaint);
				return;
			}

			// Any other stored state, such as 2, falls through to drawing the page.
			if (this.loadingState == 3) {
				Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);   ///加载失败
				paint.setTextSize((float) this.textSize);
				paint.setFakeBoldText(false);
				float x = (float) this.viewWidth;
				float size = 2;
				float x2 = (x - paint.measureText("加载失败")) / size;
				float y = (float) (this.viewHeight / 2);
				float offset = (float) (this.lineHeight / 2);
				float fontBottom = this.fontMetrics.bottom;
				canvas.drawText("加载失败", x2, offset - fontBottom + y, this.textPaint);
				return;
			}
		} else {
			if (bitmapState != 0) {
				this.bitmapState = bitmapState;
			}

			if (this.bitmapState != 0) {
				if (this.backgroundBitmap != null) {
					canvas.drawBitmap(this.backgroundBitmap, (Rect) null, this.bounds, (Paint) null);
				} else {
					canvas.drawColor(-1);
				}

				if (this.bitmapState == 1) {
					Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
					paint.setTextSize((float) this.textSize);
					paint.setFakeBoldText(false);
					float x = (float) this.viewWidth;
					float size = 2;
					float x2 = (x - paint.measureText("加载中...")) / size;
					float y = (float) (this.viewHeight / 2);
					float offset = (float) (this.lineHeight / 2);
					float fontBottom = this.fontMetrics.bottom;
					canvas.drawText("加载中...", x2, offset - fontBottom + y, this.textPaint);
					return;
				}

				if (this.bitmapState == 3) {
					Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
					paint.setTextSize((float) this.textSize);
					paint.setFakeBoldText(false);
					float x = (float) this.viewWidth;
					float size = 2;
					float x2 = (x - paint.measureText("加载失败")) / size;
					float y = (float) (this.viewHeight / 2);
					float offset = (float) (this.lineHeight / 2);
					float fontBottom = this.fontMetrics.bottom;
					canvas.drawText("加载失败", x2, offset - fontBottom + y, this.textPaint);
					return;
				}
			}
		}

		// Lines are rebuilt from the page start when they were cleared, unless the chapter is
		// marked as missing.
		if (this.lines.size() == 0 && !this.endOfFile) {
			// fileOffset may sit past the page from the last layout, so it is reset to the page
			// start first.
			this.fileOffset = this.pageOffset;
			this.lines = this.layoutLines();
		}

		// An empty page leaves only the background drawn above.
		if (this.lines.size() != 0) {
			if (this.backgroundBitmap != null) {
				canvas.drawBitmap(this.backgroundBitmap, (Rect) null, this.bounds, (Paint) null);
			} else {
				canvas.drawColor(-1);
			}

			//draw content
			drawLines(canvas);
			//进度条绘制
			if (progressBitmap != null) {
				// The battery bitmap goes in the bottom-right corner: x is the right edge less the
				// padding and the bitmap width, and y is 15dp above the bottom less its height.
				float progressX = viewWidth - horizontalPadding - PROGRESS_WIDTH;
				float progressY = viewHeight - app.rx.ServerChain.dpToPx(15) - PROGRESS_HEIGHT;
				canvas.drawBitmap(progressBitmap, progressX, progressY, progressPaint);
			}
			// For example, 2500 of 10000 bytes shows 25.00%. The division is in float, so
			// fileLength 0 gives NaN or Infinity rather than an exception.
			float percentages=(fileOffset*100f)/fileLength;
			// The pattern keeps two decimals, as in 25.00%.
			String percentageText=LayoutUtilsKt.formatNumber(percentages,"0.00",false).concat("%");
			// 百分比文本绘制在左下角，时间绘制在进度条左侧
			canvas.drawText(percentageText,horizontalPadding,viewHeight-app.rx.ServerChain.dpToPx(15)-app.rx.ServerChain.dpToPx(1),infoPaint);
			// The time ends 5dp left of the battery bitmap, so its x is that gap plus timeWidth
			// further left.
			canvas.drawText(timeText,viewWidth-horizontalPadding-PROGRESS_WIDTH-app.rx.ServerChain.dpToPx(5)-timeWidth,viewHeight-app.rx.ServerChain.dpToPx(15)-app.rx.ServerChain.dpToPx(1),infoPaint);
		}
	}

	/**
	 * 读取从 index 开始的一行（包含换行符）
	 */
	public final byte[] readLineBytes(int index) {
		// The returned bytes include the trailing '\n'. The last line may have none, and an index
		// at or past fileLength returns an empty array.
		int end = index;
		while (end < fileLength) {
			// end is incremented before the test, so a newline ends the line and is included in
			// it; for "ab\ncd", index 0 gives 3 bytes and index 3 gives 2.
			if (fileBuffer.get(end++) == '\n') {
				break;
			}
		}

		int len = end - index;
		byte[] bytes = new byte[len];

		for (int i = 0; i < len; ++i) {
			bytes[i] = fileBuffer.get(index + i);
		}
		return bytes;
	}


	/**
	 * 初始化进度条
	 */
	public final void initProgressBar() {
		// Inflated without a parent, so the bar is not attached to any window here and is only
		// drawn into a bitmap.
		progressBar = (ProgressBar) LayoutInflater.from(context).inflate(R.layout.progressbar, null);
		progressBar.setProgressDrawable(DrawableHelper.getDrawable(context, R.drawable.textview_progress_horizontal));
		// progressValue sets how full the bar is in the snapshot.
		progressBar.setProgress(progressValue);
		progressBar.setDrawingCacheEnabled(true);
		//按固定宽高测量并布局
		progressBar.measure(View.MeasureSpec.makeMeasureSpec(PROGRESS_WIDTH,
			1073741824), View.MeasureSpec.makeMeasureSpec(PROGRESS_HEIGHT, 1073741824));
		// Laying out at the measured size gives the drawing cache its bounds.
		progressBar.layout(0, 0, progressBar.getMeasuredWidth(), progressBar.getMeasuredHeight());
		progressBar.buildDrawingCache();
		// The bitmap is taken before the drawing cache is disabled and destroyed.
		progressBitmap = Bitmap.createBitmap(progressBar.getDrawingCache());   ///获取进度条位图
		progressBar.setDrawingCacheEnabled(false);
		progressBar.destroyDrawingCache();
	}

	/**
	 * 章节改变
	 */
	public final void onChapterChanged(int chapterIndex) {

		if (host != null) {  ///当前章节
			// The activity's chapter list must be loaded, and a null list skips the whole update.
			BookReadActivity readActivity = (BookReadActivity) this.host;
			// The header list is 0-based, hence chapterIndex - 1. The guard skips index 0 and
			// indexes past the list.
			if (chapterIndex >= 1 && ((BookReadViewModel) readActivity.getViewModel()).getChapterList().getValue() != null && ((List) ((BookReadViewModel) readActivity.getViewModel()).getChapterList().getValue()).size() >= chapterIndex) {
				((HeaderLayoutBinding) readActivity.getBinding()).countText.setText(((BookChapterCatalogBean.DataBean) ((List) ((BookReadViewModel) readActivity.getViewModel()).getChapterList().getValue()).get(chapterIndex - 1)).getChapterTitle());
				// The time limit applies only while AppConfig.sEnabled is set.
				if (AppConfig.sEnabled) {

					// While the password dialog is showing, time is not counted again.
					if (readActivity.teenagerDialog == null || !readActivity.teenagerDialog.isShowing()) {
						// Seconds since AppConfig.startTime are added and saved. At 2400 seconds
						// or more, a password dialog that cannot be dismissed is shown.
						long useTime = System.currentTimeMillis() / 1000L - AppConfig.startTime;
						// For example, useTime 2300 plus 120 elapsed seconds gives 2420, which
						// shows the dialog.
						AppConfig.useTime += (int) useTime;
						PreferenceUtils.putInt(AppConfig.useTime, "teenager", "use_time");
						// The window restarts now, so the next chapter change counts only the time
						// since this one.
						AppConfig.startTime = (int) (System.currentTimeMillis() / 1000L);
						if (AppConfig.useTime >= 2400) {
							InputDialog inputDialog = new InputDialog(readActivity);
							readActivity.teenagerDialog = inputDialog;
							inputDialog.title = "请输入青少年模式密码继续使用";
							inputDialog.inputType = 16;
							readActivity.teenagerDialog.setCancelable(false);
							readActivity.teenagerDialog.setCanceledOnTouchOutside(false);
							readActivity.teenagerDialog.negativeText = "退出";
							readActivity.teenagerDialog.negativeListener = ApiLambdas.CLEAR_TO_MAIN;
							readActivity.teenagerDialog.positiveListener = new FlipPageProvider(readActivity, 0);
							readActivity.teenagerDialog.show();
						}
					}
				}

				if (((BookReadViewModel) readActivity.getViewModel()).getChapterList().getValue() != null && ((List) ((BookReadViewModel) readActivity.getViewModel()).getChapterList().getValue()).size() > 0) {
					float size = (float) ((List) ((BookReadViewModel) readActivity.getViewModel()).getChapterList().getValue()).size();
					// For example, chapter 3 of 12 gives 25.
					int progress = (int) ((float) (100 * chapterIndex) * 1.0f / size);
					((HeaderLayoutBinding) readActivity.getBinding()).progressBar.setProgress(progress);
				}

				AutoSize.autoConvertDensityOfGlobal(readActivity);
				int readChapterIndex = ((BookReadViewModel) readActivity.getViewModel()).addBookTodayReadChapterCount(chapterIndex);
				// The top bit of the returned int flags a completed task and the low bits hold the
				// count. For example, 0x80000005 gives true and then 5; counts below 2^30 survive
				// the shift pair unchanged.
				boolean isTaskCompleted = readChapterIndex >> 31 == -1;
				readChapterIndex = readChapterIndex << 1 >> 1;
				if (isTaskCompleted) {
					// The daily task controller is found through ARouter by path, and a null
					// provider skips the report.
					IDailyTaskProvider provider2 = (IDailyTaskProvider) ARouter.getInstance().build("/task/DailyTaskController").navigation();
					if (provider2 != null) {
						provider2.handleDailyTask(DailyTaskType.READ_CHAPTER, readChapterIndex);
					}
				}

				((BookReadViewModel) readActivity.getViewModel()).setCurrentChapter(chapterIndex);
			}
		}
	}

	/*
	 * 更新文字大小并重新排版
	 */
	public final void setFontSize(int textSize) {
		// The size is scaled by scaledDensity. 0 stays 0.
		this.textSize = (int) ((float) textSize == 0.0F ? 0.0F : app.toast.Toasts.displayMetrics(GridConfig.instance).scaledDensity * (float) textSize);
		// For example, size 16 at scaledDensity 3 becomes 48 pixels before the metrics are
		// recomputed.
		this.computeMetrics();
		// lineStep follows the new line height, as in the constructor.
		this.lineStep = this.lineHeight / 4 * this.lineSpacingFactor;
		this.textPaint.setTextSize((float) this.textSize);
		// linesPerPage is recomputed for the new metrics before the page is laid out again.
		writeBufferOffset(0);
		// Layout restarts at the current page start, so the page's first character stays at the
		// top.
		this.fileOffset = this.pageOffset;
		this.lines.clear();
		this.lines = this.layoutLines();
	}

	/**
	 * 根据额外占用的高度计算每页行数
	 *
	 * @param buffer 额外占用的高度
	 */
	public final void writeBufferOffset(int buffer) {
		// Each row takes lineHeight + lineStep, and one extra lineStep is held back. For example,
		// with contentHeight 1600, lineHeight 40 and lineSpacingFactor 5, lineStep is 40 / 4 * 5 =
		// 50, so (1600 - 50 - 0) / 90 = 17 lines. With a buffer of 50 it drops to 16.
		this.linesPerPage = (this.contentHeight - this.lineStep - buffer) / (this.lineHeight + this.lineStep);
	}

	/*
	 * The page views' names for the engine's steps.
	 */

	/**
	 * 绘制页面：drawPage 的别名（状态 0 保持，1 加载中，2 正常，3 加载失败）
	 */
	public final void drawContent(Canvas canvas, int state) {
		drawPage(canvas, state);
	}

	public final void draw(Canvas canvas, int state) {
		drawPage(canvas, state);
	}

	public final void renderPage(Canvas canvas, int state) {
		drawPage(canvas, state);
	}

	public final void prepare(Canvas canvas, int state) {
		drawPage(canvas, state);
	}

	/**
	 * Opens chapter index at the offsets {page start, read position}: 1 on success, 0 when the
	 * chapter file is missing.
	 */
	public final int openChapter(int[] offset, int index) {
		return loadChapter(offset, index);
	}

	/**
	 * Opens the chapter for a jump to its end: 1 when it is there to be laid out, 0 otherwise.
	 */
	public final int measurePages(int[] offset, int index) {
		// Forwards to loadChapter exactly as openChapter does; laying out to the end is left to
		// getLastPageIndex.
		return loadChapter(offset, index);
	}

	/**
	 * Lays the open chapter out to its last page and returns that page's number.
	 */
	public final int getLastPageIndex() {
		// layoutForward also leaves pageOffset at the last page's start and fileOffset at the
		// chapter's end.
		lines = layoutForward();
		return pageNumber;
	}

	/**
	 * 取消翻页：回到翻页前的页面
	 */
	public final void cancelPage() {
		restorePage();
	}

	public final void updateTextMetrics() {
		// Recomputes only fontMetrics and lineHeight; lineStep and linesPerPage keep their values.
		computeMetrics();
	}

	public final Vector loadPageLines() {
		// Lays out one page from the current fileOffset, unlike drawPage's layout, which first
		// resets fileOffset to pageOffset.
		return layoutLines();
	}

	/**
	 * 刷新电量：progressValue 是电量百分比
	 */
	public final void refreshBattery() {
		// The whole bar is inflated and snapshotted again to pick up the new progressValue.
		initProgressBar();
	}

	/**
	 * Scales a new background to the page once, so drawing it does not scale it on every page.
	 */
	public final void updateBackground() {
		// Scaling only when the size differs keeps repeated calls from creating new bitmaps.
		if (backgroundBitmap != null && (backgroundBitmap.getWidth() != viewWidth || backgroundBitmap.getHeight() != viewHeight)) {
			backgroundBitmap = Bitmap.createScaledBitmap(backgroundBitmap, viewWidth, viewHeight, true);
		}
	}
}
