/*
 * Draws the app's small UI pieces, bars, buttons, fields, a toast and a captcha dialog, which the
 * holder objects compose on a caller's Composer. color wraps a Long bit for bit as the packed
 * value of a Compose Color, with no conversion. Clicks are forwarded to callbacks whose results
 * are discarded.
 */
package unnamed

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import kotlinx.coroutines.flow.Flow
import teltarel.cubox.ink.R

// The app's own composables that the decompiled screens reach through the holders kz0, AppButtons, AppTextFields, hz0, n5 and
// h40: each holder member composes the matching one with the screen's Composer (composeWith).

fun color(value: Long) = Color(value.toULong())

/**
 * Each button here wraps its callback in a lambda that discards the callback's result, because the
 * Material buttons take an onClick returning Unit.
 */
@Composable
fun TopBar(title: String, onBack: () -> Any?) {
    Row(Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = { onBack() }) { Text(stringResource(R.string.back), color = color(yy0.f)) }
        Text(title, color = color(yy0.a), style = MaterialTheme.typography.titleLarge)
    }
}

@Composable
fun PrimaryButton(text: String, onClick: () -> Any?, modifier: Modifier, enabled: Boolean) {
    Button(onClick = { onClick() }, modifier = modifier, enabled = enabled) { Text(text) }
}

@Composable
fun SecondaryButton(text: String, onClick: () -> Any?, modifier: Modifier, loading: Boolean) {
    // While loading, the button is disabled and ignores clicks; its label stays the same.
    OutlinedButton(onClick = { onClick() }, modifier = modifier, enabled = !loading) { Text(text) }
}

@Composable
fun LinkButton(text: String, onClick: () -> Any?, modifier: Modifier, enabled: Boolean, color: Color) {
    TextButton(onClick = { onClick() }, modifier = modifier, enabled = enabled, colors = ButtonDefaults.textButtonColors(contentColor = color)) {
        Text(text)
    }
}

/** A one-line field; a password field hides its text unless [visible], with a Show/Hide button that calls [onToggle]. */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    placeholder: String,
    keyboardOptions: KeyboardOptions,
    isPassword: Boolean,
    visible: Boolean,
    onToggle: ((Boolean) -> Unit)?,
    focusRequester: FocusRequester,
) {
    // The focusRequester lets a caller move focus into this field. The toggle appears only for a
    // password field that has a handler, and it calls onToggle with the negated visible value
    // instead of changing any state itself.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth().focusRequester(focusRequester),
        placeholder = { Text(placeholder) },
        trailingIcon = if (isPassword && onToggle != null) {
            { TextButton(onClick = { onToggle(!visible) }) { Text(stringResource(if (visible) R.string.password_hide else R.string.password_show)) } }
        } else {
            null
        },
        visualTransformation = if (isPassword && !visible) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = keyboardOptions,
        singleLine = true,
    )
}

@Composable
fun Toast(message: String?, modifier: Modifier) {
    // A null message draws nothing, so a caller hides the toast by passing null.
    if (message == null) return
    Box(modifier.background(Color(0xE6333333), RoundedCornerShape(8.dp)).padding(horizontal = 16.dp, vertical = 10.dp)) {
        Text(message, color = Color.White)
    }
}

/** The captcha page in a dialog; its button calls window.captcha.onToken(ticket, randstr), handed to [onToken]. */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun CaptchaDialog(url: String, onToken: (Any?, Any?) -> Any?, onDismiss: () -> Any?) {
    // The WebView is built once by the factory, so it reads onToken through rememberUpdatedState
    // to reach the newest lambda after a recomposition.
    val currentOnToken by rememberUpdatedState(onToken)
    Dialog(onDismissRequest = { onDismiss() }) {
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    // JavaScript must be on for the page to reach the interface registered next
                    // under CaptchaBridge.NAME; that interface forwards ticket and randstr.
                    settings.javaScriptEnabled = true
                    addJavascriptInterface(CaptchaBridge { ticket, randstr -> currentOnToken(ticket, randstr) }, CaptchaBridge.NAME)
                    // The URL loads once, when the view is created; with no update block, a later
                    // url argument does not reload the page.
                    loadUrl(url)
                }
            },
            modifier = Modifier.fillMaxWidth().height(360.dp),
        )
    }
}

/**
 * The start value is computed once and reused as long as the same initial lambda is passed;
 * collectAsState shows it until the flow emits.
 */
@Composable
fun <T> collectWithInitial(flow: Flow<T>, initial: () -> T): State<T> = flow.collectAsState(remember(initial) { initial() })
