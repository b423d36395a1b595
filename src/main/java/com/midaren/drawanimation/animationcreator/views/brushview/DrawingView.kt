/*
 * Renders the layered frame and turns touches into edits of the drawing layer. onTouchEvent maps
 * view coordinates into canvas pixels through contentRect, saves an undo snapshot, then draws with
 * a paint built from the current BrushSettings. Freehand strokes go straight into drawingBitmap,
 * while shapes are previewed in onDraw and committed on release. finishAction clears the touch
 * state and notifies the listener, applyAction restores a snapshot for undo and redo, and
 * exportBitmap renders the layers without onion skins. drawingBitmap and drawingCanvas must always
 * change together, which the property's setter ensures.
 */
package com.midaren.drawanimation.animationcreator.views.brushview

import actions.ActionStack
import actions.DrawAction
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import brush.BrushSettings
import brush.DrawSettings
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * The editor's canvas. Layers, bottom to top: white paper, bgColor, bgBitmap, the onion skins (on
 * screen only), templateBitmap and drawingBitmap, the layer the tools change. The layers are
 * scaled into the canvas size (setupBitmap) and the canvas is fitted into the view.
 * Brush codes: 0 pen, 4 eraser, 5 line, 6 arrow, 7 rectangle, 8 triangle, 9 circle, 10 star,
 * 12 fill, 13 sticker; any other code draws nothing.
 */
class DrawingView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /** Told after each finished action (stroke, shape, fill, sticker, undo, redo). */
    fun interface OnDrawListener {
        fun onDrawFinished()
    }

    /** isBusy is true while a touch is changing the drawing. */
    class Tool {
        /**
         * Set on ACTION_DOWN and cleared by finishAction. Moves and releases are ignored while it
         * is false, which is how a fill ends its gesture on the down event.
         */
        @JvmField
        var isBusy = false
    }

    /**
     * Null turns off snapshotting on touch.
     */
    @JvmField
    var actionStack: ActionStack? = ActionStack()

    /** An immutable bitmap is copied to a mutable one, so the tools can draw on it. */
    var drawingBitmap: Bitmap? = null
        set(value) {
            // Copying leaves the caller's immutable bitmap untouched; a mutable bitmap is used
            // directly, so later strokes change it in place.
            field = if (value == null || value.isMutable) value else value.copy(Bitmap.Config.ARGB_8888, true)
            // The canvas is rebuilt for every new bitmap because the tools draw only through
            // drawingCanvas.
            drawingCanvas = field?.let { Canvas(it) }
        }

    @JvmField
    var drawingCanvas: Canvas? = null
    @JvmField
    var templateBitmap: Bitmap? = null
    @JvmField
    var bgBitmap: Bitmap? = null
    @JvmField
    var bgColor: Int? = null
    var hasDrawing: Boolean? = false
    /** When set, the next export starts from a blank drawing layer. */
    @JvmField
    var newCanvas = false
    @JvmField
    var onionSkinBitmaps: ArrayList<Bitmap?> = ArrayList()
    /**
     * brushSettings reads through this on each access, so assigning a new DrawSettings switches
     * the brush from the next touch on.
     */
    var drawSettings: DrawSettings = DrawSettings(resources)
    val brushSettings: BrushSettings?
        get() = drawSettings.settings
    @JvmField
    val currentTool = Tool()

    /**
     * The canvas size in pixels, set only by setupBitmap; every layer is stretched to it, whatever
     * the view size.
     */
    private var canvasWidth = 0
    private var canvasHeight = 0
    private var stickerBm: Bitmap? = null
    private var onDrawListener: OnDrawListener? = null
    /**
     * Touch points in canvas pixels: the drag start, the last freehand point and the current shape
     * end, all null between gestures.
     */
    private var startPoint: PointF? = null
    private var lastPoint: PointF? = null
    private var endPoint: PointF? = null

    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    /**
     * Alpha 70 of 255, about 27% opacity, so onion skins show faintly beneath the upper layers.
     */
    private val onionPaint = Paint(Paint.FILTER_BITMAP_FLAG).apply { alpha = 70 }
    private val paperPaint = Paint().apply { color = Color.WHITE }
    private val fillPaint = Paint()

    fun setOnDrawListener(listener: OnDrawListener?) {
        onDrawListener = listener
    }

    fun setStickerBm(bitmap: Bitmap) {
        stickerBm = bitmap
    }

    /** A blank drawing layer of w x h; a size of 0 keeps the last canvas size, or the view's. */
    fun setupBitmap(w: Int, h: Int) {
        // For example, a first setupBitmap(0, 0) in a 1080x1500 view gives a 1080x1500 canvas, and
        // a later setupBitmap(0, 0) keeps that size even if the view changes. max(..., 1) keeps
        // createBitmap from getting a zero size before layout.
        canvasWidth = if (w > 0) w else if (canvasWidth > 0) canvasWidth else max(width, 1)
        canvasHeight = if (h > 0) h else if (canvasHeight > 0) canvasHeight else max(height, 1)
        drawingBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888)
        invalidate()
    }

    /** The frame as exported: every layer but the onion skins, at canvas size. */
    fun exportBitmap(): Bitmap {
        // newCanvas is one-shot: it is cleared here, and the drawing layer is replaced by a blank
        // one at the current size before rendering.
        if (newCanvas || drawingBitmap == null) {
            newCanvas = false
            setupBitmap(canvasWidth, canvasHeight)
        }
        val out = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888)
        drawLayers(Canvas(out), RectF(0f, 0f, canvasWidth.toFloat(), canvasHeight.toFloat()), false)
        return out
    }

    /** The reverse of an action is the drawing layer as it is now. */
    fun createReverseAction(action: DrawAction): DrawAction = DrawAction(snapshot())

    /** Puts the action's drawing layer back. */
    fun applyAction(action: DrawAction) {
        // The layer is cleared first so that transparent areas of the snapshot replace current
        // pixels instead of blending over them.
        val canvas = drawingCanvas ?: return
        drawingBitmap!!.eraseColor(Color.TRANSPARENT)
        // The snapshot is stretched to the current canvas size; a null bitmap leaves the layer
        // empty.
        action.bitmap?.let { canvas.drawBitmap(it, null, RectF(0f, 0f, canvasWidth.toFloat(), canvasHeight.toFloat()), null) }
        invalidate()
        // Undo and redo count as finished actions for the listener, but hasDrawing is left as it
        // was.
        onDrawListener?.onDrawFinished()
    }

    /**
     * An immutable copy, so later strokes cannot alter stored history; null when no layer exists
     * yet.
     */
    private fun snapshot(): Bitmap? = drawingBitmap?.copy(Bitmap.Config.ARGB_8888, false)

    private fun drawLayers(canvas: Canvas, rect: RectF, withOnionSkin: Boolean) {
        // The draw order here is the stacking order; each layer is stretched to rect and covers
        // the ones before it.
        canvas.drawRect(rect, paperPaint)
        bgColor?.let {
            fillPaint.color = it
            canvas.drawRect(rect, fillPaint)
        }
        bgBitmap?.let { canvas.drawBitmap(it, null, rect, bitmapPaint) }
        if (withOnionSkin) {
            for (skin in onionSkinBitmaps) skin?.let { canvas.drawBitmap(it, null, rect, onionPaint) }
        }
        templateBitmap?.let { canvas.drawBitmap(it, null, rect, bitmapPaint) }
        drawingBitmap?.let { canvas.drawBitmap(it, null, rect, bitmapPaint) }
    }

    /** Where the canvas sits in the view: fitted, centred, aspect kept. */
    private fun contentRect(): RectF {
        if (canvasWidth <= 0 || canvasHeight <= 0 || width == 0 || height == 0) {
            return RectF(0f, 0f, width.toFloat(), height.toFloat())
        }
        // A uniform scale fits the canvas inside the view. For example, a 720x1280 canvas in a
        // 1080x1500 view gets scale min(1.5, 1.171875) = 1.171875, size 843.75x1500, left 118.125
        // and top 0.
        val scale = min(width / canvasWidth.toFloat(), height / canvasHeight.toFloat())
        val w = canvasWidth * scale
        val h = canvasHeight * scale
        val left = (width - w) / 2
        val top = (height - h) / 2
        return RectF(left, top, left + w, top + h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing, not even the paper, is drawn until a drawing layer exists.
        if (drawingBitmap == null) return
        val rect = contentRect()
        drawLayers(canvas, rect, true)
        val start = startPoint
        val end = endPoint
        val type = brushSettings?.selectedBrush ?: 0
        // Only the shape codes get a live preview. It is drawn on the screen canvas, not into
        // drawingBitmap, and is redrawn each frame until release commits it.
        if (start != null && end != null && type in 5..10) {
            canvas.save()
            canvas.translate(rect.left, rect.top)
            canvas.scale(rect.width() / canvasWidth, rect.height() / canvasHeight)
            drawShape(canvas, type, start, end)
            canvas.restore()
        }
    }

    private fun toCanvasPoint(event: MotionEvent): PointF {
        val rect = contentRect()
        // The inverse of the fitting scale, one factor for both axes because the aspect is kept.
        // With the example above, a touch at x 600 maps to (600 - 118.125) / 1.171875 = 411.2.
        val scale = if (rect.width() > 0) canvasWidth / rect.width() else 1f
        return PointF((event.x - rect.left) * scale, (event.y - rect.top) * scale)
    }

    /**
     * The 0..1 size is scaled by a tenth of the shorter canvas side, with a 1 px floor; size 0.2
     * on a 1080x1920 canvas gives 21.6 px.
     */
    private fun strokeWidth(type: Int): Float =
        max(1f, (brushSettings?.brushSize(type) ?: 0.2f) * min(canvasWidth, canvasHeight) / 10f)

    private fun strokePaint(type: Int): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = strokeWidth(type)
        color = brushSettings?.getColor() ?: Color.BLACK
        // CLEAR makes eraser strokes set drawing-layer pixels to transparent, so the lower layers
        // show through; the colour then has no effect.
        if (type == ERASER) xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val type = brushSettings?.selectedBrush ?: 0
        // Returning false leaves the touch to other views, both when the view is disabled and for
        // codes that do not draw.
        if (!isEnabled || type !in DRAWING_TYPES) return false
        if (drawingBitmap == null) setupBitmap(canvasWidth, canvasHeight)
        val canvas = drawingCanvas ?: return false
        val point = toCanvasPoint(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                currentTool.isBusy = true
                actionStack?.let {
                    // The layer is saved before the gesture's first change, so one undo reverts
                    // the whole stroke or shape; a new action also empties the redo history.
                    it.push(it.undoStack, DrawAction(snapshot()))
                    it.redoStack.clear()
                }
                startPoint = point
                lastPoint = point
                endPoint = point
                if (type == PEN || type == ERASER) {
                    // Drawing a point on the down event lets a tap leave a dot.
                    canvas.drawPoint(point.x, point.y, strokePaint(type))
                } else if (type == FILL) {
                    // A fill completes on the down event, so the moves and release that follow are
                    // ignored.
                    floodFill(point.x.toInt(), point.y.toInt(), brushSettings?.getColor() ?: Color.BLACK)
                    finishAction()
                }
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                if (!currentTool.isBusy) return true
                if (type == PEN || type == ERASER) {
                    val last = lastPoint ?: point
                    canvas.drawLine(last.x, last.y, point.x, point.y, strokePaint(type))
                    lastPoint = point
                } else {
                    // Shapes and stickers only track their end point; onDraw previews shapes from
                    // it.
                    endPoint = point
                }
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Cancel is treated like release, so an interrupted gesture still commits what it
                // drew.
                if (!currentTool.isBusy) return true
                val start = startPoint ?: point
                when (type) {
                    PEN, ERASER -> {
                        val last = lastPoint ?: point
                        canvas.drawLine(last.x, last.y, point.x, point.y, strokePaint(type))
                    }
                    // A sticker is placed once, where the finger lifts; nothing shows while
                    // dragging.
                    STICKER -> placeSticker(canvas, point)
                    else -> drawShape(canvas, type, start, point)
                }
                finishAction()
                invalidate()
            }
        }
        return true
    }

    private fun finishAction() {
        currentTool.isBusy = false
        startPoint = null
        lastPoint = null
        endPoint = null
        // Any finished action marks the frame as drawn, even one that changed no pixel.
        hasDrawing = true
        onDrawListener?.onDrawFinished()
    }

    /** The sticker, centred on the point, its longer side `size` of the canvas' shorter side. */
    private fun placeSticker(canvas: Canvas, point: PointF) {
        val sticker = stickerBm ?: return
        // For example, size 0.2 on a 1000x1500 canvas gives a 200 px side, so a 200x100 sticker
        // gets scale 1 and is drawn 200x100, centred. Sizes below 0.05 are raised to 0.05.
        val side = max(0.05f, brushSettings?.brushSize(STICKER) ?: 0.2f) * min(canvasWidth, canvasHeight)
        val scale = side / max(sticker.width, sticker.height)
        val w = sticker.width * scale
        val h = sticker.height * scale
        canvas.drawBitmap(sticker, null, RectF(point.x - w / 2, point.y - h / 2, point.x + w / 2, point.y + h / 2), bitmapPaint)
    }

    /** Shapes are drawn by a drag from start to end: the two points span the shape's box. */
    private fun drawShape(canvas: Canvas, type: Int, start: PointF, end: PointF) {
        val paint = strokePaint(type)
        // The box is normalised so that left <= right and top <= bottom whichever way the drag
        // went.
        val box = RectF(min(start.x, end.x), min(start.y, end.y), max(start.x, end.x), max(start.y, end.y))
        when (type) {
            LINE -> canvas.drawLine(start.x, start.y, end.x, end.y, paint)
            ARROW -> {
                canvas.drawLine(start.x, start.y, end.x, end.y, paint)
                val angle = atan2((end.y - start.y).toDouble(), (end.x - start.x).toDouble())
                // Each head line is three stroke widths long, at least 12 px, and is spread 0.5
                // rad to either side of the reversed shaft direction, angle + PI.
                val head = max(paint.strokeWidth * 3, 12f)
                for (side in arrayOf(-0.5, 0.5)) {
                    val a = angle + Math.PI + side
                    canvas.drawLine(end.x, end.y, end.x + (head * cos(a)).toFloat(), end.y + (head * sin(a)).toFloat(), paint)
                }
            }
            RECTANGLE -> canvas.drawRect(box, paint)
            TRIANGLE -> {
                val path = Path()
                // The apex sits at the top centre of the box, and the base runs along its bottom
                // edge.
                path.moveTo(box.centerX(), box.top)
                path.lineTo(box.right, box.bottom)
                path.lineTo(box.left, box.bottom)
                path.close()
                canvas.drawPath(path, paint)
            }
            CIRCLE -> canvas.drawOval(box, paint)
            STAR -> {
                // The star takes the shorter box side so that it stays regular and centred; the
                // inner radius is 40% of the outer.
                val outer = min(box.width(), box.height()) / 2
                val inner = outer * 0.4f
                val path = Path()
                for (i in 0 until 10) {
                    val r = if (i % 2 == 0) outer else inner
                    // The path starts straight up at -PI/2 and steps PI/5 (36 degrees) over 10
                    // points, alternating outer and inner radius to give five tips.
                    val a = -Math.PI / 2 + i * Math.PI / 5
                    val x = box.centerX() + (r * cos(a)).toFloat()
                    val y = box.centerY() + (r * sin(a)).toFloat()
                    if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
                }
                path.close()
                canvas.drawPath(path, paint)
            }
        }
    }

    /** Scan-line fill of the 4-connected area of the touched pixel's colour on the drawing layer. */
    private fun floodFill(x: Int, y: Int, color: Int) {
        val bitmap = drawingBitmap ?: return
        val w = bitmap.width
        val h = bitmap.height
        if (x < 0 || y < 0 || x >= w || y >= h) return
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        // Matching is by exact ARGB value, so anti-aliased edge pixels of a slightly different
        // shade bound the area.
        val target = pixels[y * w + x]
        // Returning when the colours are equal also guards the loop, which ends only because
        // filled pixels stop matching target.
        if (target == color) return
        val stack = ArrayDeque<Int>()
        // Seeds are stored as y * w + x; each seed is expanded into its whole horizontal run.
        stack.addLast(y * w + x)
        while (stack.isNotEmpty()) {
            val index = stack.removeLast()
            val py = index / w
            var left = index % w
            while (left > 0 && pixels[py * w + left - 1] == target) left--
            var spanUp = false
            var spanDown = false
            var px = left
            while (px < w && pixels[py * w + px] == target) {
                pixels[py * w + px] = color
                if (py > 0) {
                    val up = pixels[(py - 1) * w + px] == target
                    // Only the first pixel of each matching run above and below is pushed; a run
                    // of 50 matching pixels above adds one seed, not 50.
                    if (up && !spanUp) stack.addLast((py - 1) * w + px)
                    spanUp = up
                }
                if (py < h - 1) {
                    val down = pixels[(py + 1) * w + px] == target
                    if (down && !spanDown) stack.addLast((py + 1) * w + px)
                    spanDown = down
                }
                px++
            }
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
    }

    companion object {
        /**
         * Brush codes shared with BrushSettings.selectedBrush; codes outside DRAWING_TYPES are not
         * consumed by onTouchEvent.
         */
        const val PEN = 0
        const val ERASER = 4
        const val LINE = 5
        const val ARROW = 6
        const val RECTANGLE = 7
        const val TRIANGLE = 8
        const val CIRCLE = 9
        const val STAR = 10
        const val FILL = 12
        const val STICKER = 13
        private val DRAWING_TYPES = setOf(PEN, ERASER, LINE, ARROW, RECTANGLE, TRIANGLE, CIRCLE, STAR, FILL, STICKER)
    }
}
