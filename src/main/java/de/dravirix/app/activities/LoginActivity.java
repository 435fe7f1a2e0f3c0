package de.dravirix.app.activities;

/**
 * The server's login page (section key "login page"), a page built like any other from its section.
 */
public class LoginActivity extends AppFrameActivity {
}
